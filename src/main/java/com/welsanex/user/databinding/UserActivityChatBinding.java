/*
 * Holds typed references to the seven identified views of the user_activity_chat layout, and
 * offers static factories that produce the binding. The inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a root view that is already
 * inflated. Each overload without a component passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. UserActivityChatBindingImpl completes this abstract class and passes
 * every view to the protected constructor.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsanex.module_common.view.CommonToolbar;
import com.welsanex.module_common.view.round_circle_layout.RoundCircleFrameLayout;
import com.welsanex.user.R;
import com.welsanex.user.widget.AutoCloseKeyboardRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class UserActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RoundCircleFrameLayout rcInput;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AutoCloseKeyboardRecyclerView rv;

  @NonNull
  public final CommonToolbar tb;

  @NonNull
  public final TextView tvHistoryTip;

  /**
   * The subclass passes in views it has already located. The fields are final, so these references
   * never change after construction.
   */
  protected UserActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView ivSend, RoundCircleFrameLayout rcInput,
      SmartRefreshLayout refreshLayout, AutoCloseKeyboardRecyclerView rv, CommonToolbar tb,
      TextView tvHistoryTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivSend = ivSend;
    this.rcInput = rcInput;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tb = tb;
    this.tvHistoryTip = tvHistoryTip;
  }

  @NonNull
  public static UserActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.user_activity_chat, so the result is always the binding for this chat
    // layout.
    return ViewDataBinding.<UserActivityChatBinding>inflateInternal(inflater, R.layout.user_activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and gets no parent layout parameters.
    return ViewDataBinding.<UserActivityChatBinding>inflateInternal(inflater, R.layout.user_activity_chat, null, false, component);
  }

  @NonNull
  public static UserActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of user_activity_chat, because the static bind
    // resolves the binding from that layout id.
    return (UserActivityChatBinding)bind(component, view, R.layout.user_activity_chat);
  }
}
