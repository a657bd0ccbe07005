/*
 * Gives typed access to the login layout: two check boxes, two edit texts, an image view and five
 * text views, each found once and held in a final field. It also carries a bindable LoginViewModel
 * that the subclass stores in setViewModel and getViewModel reads back. Inflate and bind overloads
 * without a component fetch DataBindingUtil's default component. They forward to the deprecated
 * overloads that take one, which pass activity_login to ViewDataBinding.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.user.R;
import com.welsanex.user.vm.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckBtnRemPwd;

  @NonNull
  public final CheckBox ckPasswordShow;

  @NonNull
  public final EditText etLoginPhoneNum;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final ImageView ivBtnWx;

  @NonNull
  public final TextView tvBtnFgtPwd;

  @NonNull
  public final TextView tvBtnLogin;

  @NonNull
  public final TextView tvBtnRegister;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView userTest;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Views arrive in field name order; the subclass maps each one from its own slot of the bindings
   * array.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox ckBtnRemPwd, CheckBox ckPasswordShow, EditText etLoginPhoneNum, EditText etLoginPwd, ImageView ivBtnWx, TextView tvBtnFgtPwd, TextView tvBtnLogin, TextView tvBtnRegister, TextView tvVersion, TextView userTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckBtnRemPwd = ckBtnRemPwd;
    this.ckPasswordShow = ckPasswordShow;
    this.etLoginPhoneNum = etLoginPhoneNum;
    this.etLoginPwd = etLoginPwd;
    this.ivBtnWx = ivBtnWx;
    this.tvBtnFgtPwd = tvBtnFgtPwd;
    this.tvBtnLogin = tvBtnLogin;
    this.tvBtnRegister = tvBtnRegister;
    this.tvVersion = tvVersion;
    this.userTest = userTest;
  }

  /**
   * Implemented by the subclass, which also routes setVariable calls for BR.viewModel here.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns the last model stored, or null before any was set.
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added under root; with false, only its layout
    // parameters are borrowed.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the layout unattached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
