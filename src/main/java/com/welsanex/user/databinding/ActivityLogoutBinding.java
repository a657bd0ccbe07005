/*
 * Gives typed access to the logout layout: a CommonToolbar and two text views, each found once and
 * held in a final field. It also carries a bindable LogoutViewModel, which the subclass stores
 * through setViewModel and getViewModel reads back. Inflate and bind overloads without a component
 * fetch DataBindingUtil's default component. They forward to the deprecated ones that take one,
 * which pass activity_logout to ViewDataBinding.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.module_common.view.CommonToolbar;
import com.welsanex.user.R;
import com.welsanex.user.vm.LogoutViewModel;

public abstract class ActivityLogoutBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbar tb;

  @NonNull
  public final TextView tvBtnLogout;

  @NonNull
  public final TextView tvLogoutTip;

  @Bindable
  protected LogoutViewModel mViewModel;

  /**
   * Views come in field name order; the subclass maps each one from its own bindings slot.
   */
  protected ActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonToolbar tb, TextView tvBtnLogout, TextView tvLogoutTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tb = tb;
    this.tvBtnLogout = tvBtnLogout;
    this.tvLogoutTip = tvLogoutTip;
  }

  public abstract void setViewModel(@Nullable LogoutViewModel viewModel);

  @Nullable
  public LogoutViewModel getViewModel() {
    // Null until a model is stored.
    return mViewModel;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added under root; with false, only its layout
    // parameters are borrowed.
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the layout unattached.
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, null, false, component);
  }

  public static ActivityLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_logout.
    return (ActivityLogoutBinding)bind(component, view, R.layout.activity_logout);
  }
}
