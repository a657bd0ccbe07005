/*
 * Declares the register screen's binding type, with eight views held as public fields and a
 * bindable RegisterViewModel kept in mViewModel. The concrete subclass implements setViewModel,
 * and getViewModel reads the same field back. Every static inflate and bind overload resolves to
 * ViewDataBinding's inflateInternal or bind for layout activity_register, using DataBindingUtil's
 * default component when none is given. Each returns that subclass typed as this class.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.user.R;
import com.welsanex.user.vm.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRegPhoneNum;

  @NonNull
  public final EditText etRegPwd;

  @NonNull
  public final EditText etRegVerifyCode;

  @NonNull
  public final CheckBox ivPrivacyStatus;

  @NonNull
  public final TextView tvBtnBackLogin;

  @NonNull
  public final TextView tvBtnRegister;

  @NonNull
  public final TextView tvBtnVerifyCode;

  @NonNull
  public final TextView tvPrivacyItem;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Views arrive in alphabetical field order, not layout order, so the subclass must map its
   * bindings slots to this order; etRegPwd, second here, comes from slot 4.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etRegPhoneNum, EditText etRegPwd, EditText etRegVerifyCode, CheckBox ivPrivacyStatus, TextView tvBtnBackLogin, TextView tvBtnRegister, TextView tvBtnVerifyCode, TextView tvPrivacyItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRegPhoneNum = etRegPhoneNum;
    this.etRegPwd = etRegPwd;
    this.etRegVerifyCode = etRegVerifyCode;
    this.ivPrivacyStatus = ivPrivacyStatus;
    this.tvBtnBackLogin = tvBtnBackLogin;
    this.tvBtnRegister = tvBtnRegister;
    this.tvBtnVerifyCode = tvBtnVerifyCode;
    this.tvPrivacyItem = tvPrivacyItem;
  }

  /**
   * Accepts null, and getViewModel then returns null until a model is set.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; either way the binding, not the
    // view, is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
