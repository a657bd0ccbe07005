/*
 * Declares the protocol-and-privacy screen's binding type with its toolbar, agree button and
 * content text. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * for layout activity_protocol_and_privacy, and those return the concrete subclass that fills
 * these fields. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.module_common.view.CommonToolbar;
import com.welsanex.user.R;

public abstract class ActivityProtocolAndPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbar tb;

  @NonNull
  public final TextView tvBtnAgree;

  @NonNull
  public final TextView tvContent;

  /**
   * The local field count goes to ViewDataBinding, which sizes its observer storage by it; the
   * concrete subclass passes 0 because nothing observable is bound.
   */
  protected ActivityProtocolAndPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonToolbar tb, TextView tvBtnAgree, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tb = tb;
    this.tvBtnAgree = tvBtnAgree;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityProtocolAndPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolAndPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProtocolAndPrivacyBinding>inflateInternal(inflater, R.layout.activity_protocol_and_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProtocolAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolAndPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attach false means the returned binding's root is not added to
    // any view group.
    return ViewDataBinding.<ActivityProtocolAndPrivacyBinding>inflateInternal(inflater, R.layout.activity_protocol_and_privacy, null, false, component);
  }

  public static ActivityProtocolAndPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProtocolAndPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // bind checks the view against layout activity_protocol_and_privacy and returns the binding
    // built for it, which is then cast to this type.
    return (ActivityProtocolAndPrivacyBinding)bind(component, view, R.layout.activity_protocol_and_privacy);
  }
}
