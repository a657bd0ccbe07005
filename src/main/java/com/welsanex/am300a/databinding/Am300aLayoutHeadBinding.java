/*
 * Abstract data-binding class for the am300a_layout_head layout. It exposes two image views and
 * one text view as final fields, which a subclass fills through the protected constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the layout resource id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). bind casts whatever the
 * framework's bind returns for a view that is already inflated.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsanex.am300a.R;

public abstract class Am300aLayoutHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPower;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the view arguments must already be cast
   * to their widget types by the caller.
   */
  protected Am300aLayoutHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPower, ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPower = imgPower;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static Am300aLayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aLayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root, and a non-null root also
    // supplies layout params for the inflated root.
    return ViewDataBinding.<Am300aLayoutHeadBinding>inflateInternal(inflater, R.layout.am300a_layout_head, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aLayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aLayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root gets no layout params from any parent,
    // and the caller has to add it to a hierarchy.
    return ViewDataBinding.<Am300aLayoutHeadBinding>inflateInternal(inflater, R.layout.am300a_layout_head, null, false, component);
  }

  public static Am300aLayoutHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aLayoutHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the framework returns this binding type for the layout id, so the view must
    // be the root of an inflated am300a_layout_head.
    return (Am300aLayoutHeadBinding)bind(component, view, R.layout.am300a_layout_head);
  }
}
