/*
 * Declares the confirm-password layout's typed view fields, a bindable ChangePwdViewModel slot,
 * and the inflate and bind factories for R.layout.activity_confirm_pwd. The protected constructor
 * receives views from a generated subclass and stores them once. The view model is supplied
 * afterwards through the abstract setViewModel, which that subclass implements. Overloads without
 * a component argument delegate with DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsanex.user.R;
import com.welsanex.user.vm.ChangePwdViewModel;

public abstract class ActivityConfirmPwdBinding extends ViewDataBinding {
    /**
     * The toolbar comes from an included layout, so it is held as that layout's TitleLayoutBinding
     * rather than a view, and its own views are reached through it.
     */
    @NonNull
    public final TitleLayoutBinding beBpToolbar;
    @NonNull
    public final ConstraintLayout clContainerItemChgPwdPhoneNum;
    @NonNull
    public final ConstraintLayout clContainerItemChgPwdVerifyCode;
    @NonNull
    public final EditText etChgPwdPhoneNum;
    @NonNull
    public final EditText etChgPwdVerifyCode;
    @NonNull
    public final ImageView ivChgPwdPhoneNum;
    @NonNull
    public final ImageView ivChgPwdVerifyCode;
    @NonNull
    public final TextView tvBtnNextStep;
    @NonNull
    public final TextView tvChgPwdPhoneNumLabel;
    @NonNull
    public final TextView tvChgPwdVerifyCodeLabel;
    @Bindable
    protected ChangePwdViewModel mViewModel;

    /**
     * Views arrive in field-name order, mirroring the parameter list; the toolbar argument is a
     * binding object, not a View.
     */
    protected ActivityConfirmPwdBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TitleLayoutBinding beBpToolbar,
        ConstraintLayout clContainerItemChgPwdPhoneNum,
        ConstraintLayout clContainerItemChgPwdVerifyCode, EditText etChgPwdPhoneNum,
        EditText etChgPwdVerifyCode, ImageView ivChgPwdPhoneNum, ImageView ivChgPwdVerifyCode,
        TextView tvBtnNextStep, TextView tvChgPwdPhoneNumLabel, TextView tvChgPwdVerifyCodeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beBpToolbar = beBpToolbar;
        this.clContainerItemChgPwdPhoneNum = clContainerItemChgPwdPhoneNum;
        this.clContainerItemChgPwdVerifyCode = clContainerItemChgPwdVerifyCode;
        this.etChgPwdPhoneNum = etChgPwdPhoneNum;
        this.etChgPwdVerifyCode = etChgPwdVerifyCode;
        this.ivChgPwdPhoneNum = ivChgPwdPhoneNum;
        this.ivChgPwdVerifyCode = ivChgPwdVerifyCode;
        this.tvBtnNextStep = tvBtnNextStep;
        this.tvChgPwdPhoneNumLabel = tvChgPwdPhoneNumLabel;
        this.tvChgPwdVerifyCodeLabel = tvChgPwdVerifyCodeLabel;
    }

    /**
     * Implemented by the generated subclass; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable ChangePwdViewModel viewModel);

    /**
     * Only reads the field, so it returns null before any view model is set.
     */
    @Nullable
    public ChangePwdViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is false the inflated root is not added to root, which only provides
     * layout parameters.
     */
    @NonNull
    public static ActivityConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityConfirmPwdBinding>inflateInternal(inflater, R.layout.activity_confirm_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConfirmPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityConfirmPwdBinding>inflateInternal(inflater, R.layout.activity_confirm_pwd, null, false, component);
    }

    /**
     * Binds an already inflated activity_confirm_pwd root view using the default component.
     */
    @NonNull
    public static ActivityConfirmPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfirmPwdBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is of another type.
        return (ActivityConfirmPwdBinding)bind(component, view, R.layout.activity_confirm_pwd);
    }
}
