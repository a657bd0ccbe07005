/*
 * Exposes the toolbar and the FrameLayout container of the user_activity_chat_list layout, and
 * builds the binding either by inflating that layout or by binding an existing root. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the overload that takes
 * one. That overload calls ViewDataBinding.inflateInternal or the static bind with
 * R.layout.user_activity_chat_list. UserActivityChatListBindingImpl supplies both views through
 * the protected constructor.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsanex.module_common.view.CommonToolbar;
import com.welsanex.user.R;

public abstract class UserActivityChatListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CommonToolbar tb;

  /**
   * Both views arrive already resolved by the subclass. They are stored in final fields and never
   * replaced.
   */
  protected UserActivityChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, CommonToolbar tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tb = tb;
  }

  @NonNull
  public static UserActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityChatListBinding>inflateInternal(inflater, R.layout.user_activity_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached to any view.
    return ViewDataBinding.<UserActivityChatListBinding>inflateInternal(inflater, R.layout.user_activity_chat_list, null, false, component);
  }

  @NonNull
  public static UserActivityChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of user_activity_chat_list.
    return (UserActivityChatListBinding)bind(component, view, R.layout.user_activity_chat_list);
  }
}
