/*
 * Typed access to the activity_change_password layout, with twenty view handles and no view model.
 * The views form two parallel sets: a container, icon, label and input for a phone number and for
 * a verify code, plus a next-step button. Each of these appears once plain and once with a 1
 * suffix. tvBtnVerifyCode and the CommonToolbar trainTb have no twin. Callers inflate or bind
 * through the static methods, which pass this layout to ViewDataBinding, and a concrete subclass
 * supplies the views to the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.module_common.view.CommonToolbar;
import com.welsanex.user.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * Every field is final and is set once in the constructor. The subclass decides which mapped
   * view lands in each field.
   */
  @NonNull
  public final ConstraintLayout clContainerItemChgPwdPhoneNum;

  @NonNull
  public final ConstraintLayout clContainerItemChgPwdPhoneNum1;

  @NonNull
  public final ConstraintLayout clContainerItemChgPwdVerifyCode;

  @NonNull
  public final ConstraintLayout clContainerItemChgPwdVerifyCode1;

  @NonNull
  public final EditText etChgPwdPhoneNum;

  /**
   * The fields with a 1 suffix are separate views of the same types, so code that updates one set
   * does not touch the other.
   */
  @NonNull
  public final EditText etChgPwdPhoneNum1;

  @NonNull
  public final EditText etChgPwdVerifyCode;

  @NonNull
  public final EditText etChgPwdVerifyCode1;

  @NonNull
  public final ImageView ivChgPwdPhoneNum;

  @NonNull
  public final ImageView ivChgPwdPhoneNum1;

  @NonNull
  public final ImageView ivChgPwdVerifyCode;

  @NonNull
  public final ImageView ivChgPwdVerifyCode1;

  /**
   * Declared with the common module's CommonToolbar type rather than a platform view class.
   */
  @NonNull
  public final CommonToolbar trainTb;

  @NonNull
  public final TextView tvBtnNextStep;

  @NonNull
  public final TextView tvBtnNextStep1;

  @NonNull
  public final TextView tvBtnVerifyCode;

  @NonNull
  public final TextView tvChgPwdPhoneNumLabel;

  @NonNull
  public final TextView tvChgPwdPhoneNumLabel1;

  @NonNull
  public final TextView tvChgPwdVerifyCodeLabel;

  @NonNull
  public final TextView tvChgPwdVerifyCodeLabel1;

  /**
   * Takes the twenty views in a fixed order. Because the types repeat, swapping two arguments of
   * the same type still compiles but wires the wrong view.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContainerItemChgPwdPhoneNum, ConstraintLayout clContainerItemChgPwdPhoneNum1, ConstraintLayout clContainerItemChgPwdVerifyCode, ConstraintLayout clContainerItemChgPwdVerifyCode1, EditText etChgPwdPhoneNum, EditText etChgPwdPhoneNum1, EditText etChgPwdVerifyCode, EditText etChgPwdVerifyCode1, ImageView ivChgPwdPhoneNum, ImageView ivChgPwdPhoneNum1, ImageView ivChgPwdVerifyCode, ImageView ivChgPwdVerifyCode1, CommonToolbar trainTb, TextView tvBtnNextStep, TextView tvBtnNextStep1, TextView tvBtnVerifyCode, TextView tvChgPwdPhoneNumLabel, TextView tvChgPwdPhoneNumLabel1, TextView tvChgPwdVerifyCodeLabel, TextView tvChgPwdVerifyCodeLabel1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainerItemChgPwdPhoneNum = clContainerItemChgPwdPhoneNum;
    this.clContainerItemChgPwdPhoneNum1 = clContainerItemChgPwdPhoneNum1;
    this.clContainerItemChgPwdVerifyCode = clContainerItemChgPwdVerifyCode;
    this.clContainerItemChgPwdVerifyCode1 = clContainerItemChgPwdVerifyCode1;
    this.etChgPwdPhoneNum = etChgPwdPhoneNum;
    this.etChgPwdPhoneNum1 = etChgPwdPhoneNum1;
    this.etChgPwdVerifyCode = etChgPwdVerifyCode;
    this.etChgPwdVerifyCode1 = etChgPwdVerifyCode1;
    this.ivChgPwdPhoneNum = ivChgPwdPhoneNum;
    this.ivChgPwdPhoneNum1 = ivChgPwdPhoneNum1;
    this.ivChgPwdVerifyCode = ivChgPwdVerifyCode;
    this.ivChgPwdVerifyCode1 = ivChgPwdVerifyCode1;
    this.trainTb = trainTb;
    this.tvBtnNextStep = tvBtnNextStep;
    this.tvBtnNextStep1 = tvBtnNextStep1;
    this.tvBtnVerifyCode = tvBtnVerifyCode;
    this.tvChgPwdPhoneNumLabel = tvChgPwdPhoneNumLabel;
    this.tvChgPwdPhoneNumLabel1 = tvChgPwdPhoneNumLabel1;
    this.tvChgPwdVerifyCodeLabel = tvChgPwdVerifyCodeLabel;
    this.tvChgPwdVerifyCodeLabel1 = tvChgPwdVerifyCodeLabel1;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated tree joins it.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the result is never attached.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning an ActivityChangePasswordBinding for this layout,
    // and it fails at run time otherwise.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
