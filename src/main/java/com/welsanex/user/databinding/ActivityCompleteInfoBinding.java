/*
 * Declares the typed view fields for the complete-info layout, plus factory methods that either
 * inflate it or bind an existing view to it. The protected constructor fills the fields once, from
 * views passed in by a generated subclass; they are final and never reassigned. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_complete_info. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsanex.user.R;

public abstract class ActivityCompleteInfoBinding extends ViewDataBinding {
    /**
     * The toolbar is held as a plain RelativeLayout view, not as an included layout's binding.
     */
    @NonNull
    public final RelativeLayout beBpToolbar;
    @NonNull
    public final ConstraintLayout clBabyNum;
    @NonNull
    public final ConstraintLayout clBirthType;
    @NonNull
    public final ConstraintLayout clBirthday;
    @NonNull
    public final ConstraintLayout clProbecode;
    @NonNull
    public final ConstraintLayout clUserHeight;
    @NonNull
    public final ConstraintLayout clUserName;
    @NonNull
    public final ConstraintLayout clUserWeight;
    @NonNull
    public final ConstraintLayout clWeeksAfter;
    /**
     * The probe code is typed as an EditText, so it takes input. It is one of only two EditText
     * fields; the other is tvNameValue.
     */
    @NonNull
    public final EditText etProbeCodeValue;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final ImageView imageView14;
    @NonNull
    public final ImageView imageView15;
    @NonNull
    public final ImageView imageView16;
    @NonNull
    public final ImageView ivBabyNum;
    @NonNull
    public final ImageView ivBirthType;
    @NonNull
    public final ImageView ivBirthday;
    @NonNull
    public final ImageView ivBtnBack;
    @NonNull
    public final ImageView ivProbeCode;
    @NonNull
    public final ImageView ivProbeCodeScan;
    @NonNull
    public final ImageView ivUserHeight;
    @NonNull
    public final ImageView ivUserName;
    @NonNull
    public final ImageView ivUserWeight;
    @NonNull
    public final ImageView ivWeeksAfter;
    @NonNull
    public final TextView tvBabyNumLabel;
    @NonNull
    public final TextView tvBabyNumValue;
    @NonNull
    public final TextView tvBirthTypeLabel;
    @NonNull
    public final TextView tvBirthTypeValue;
    @NonNull
    public final TextView tvBirthdayLabel;
    @NonNull
    public final TextView tvBirthdayValue;
    @NonNull
    public final TextView tvBtnNextStep;
    @NonNull
    public final TextView tvCanusenum;
    @NonNull
    public final TextView tvCanusenumTag;
    @NonNull
    public final TextView tvHeightValue;
    @NonNull
    public final TextView tvNameHeight;
    @NonNull
    public final TextView tvNameLabel;
    /**
     * Despite its tv prefix this field is an EditText, so code reading the name must treat it as
     * editable input.
     */
    @NonNull
    public final EditText tvNameValue;
    @NonNull
    public final TextView tvProbeCodeLabel;
    @NonNull
    public final TextView tvTabName;
    @NonNull
    public final TextView tvUserWeightLabel;
    @NonNull
    public final TextView tvUserWeightValue;
    @NonNull
    public final TextView tvWeeksAfterLabel;
    @NonNull
    public final TextView tvWeeksAfterValue;

    /**
     * Parameters are sorted by field name, and a subclass must pass views in exactly this order.
     * Any view of a parameter's type is accepted, so swapping two TextViews still compiles but
     * binds the wrong views. The count goes to ViewDataBinding as the number of local fields it
     * tracks.
     */
    protected ActivityCompleteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout beBpToolbar, ConstraintLayout clBabyNum, ConstraintLayout clBirthType,
        ConstraintLayout clBirthday, ConstraintLayout clProbecode, ConstraintLayout clUserHeight,
        ConstraintLayout clUserName, ConstraintLayout clUserWeight, ConstraintLayout clWeeksAfter,
        EditText etProbeCodeValue, ImageView imageView11, ImageView imageView12, ImageView imageView13,
        ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView ivBabyNum,
        ImageView ivBirthType, ImageView ivBirthday, ImageView ivBtnBack, ImageView ivProbeCode,
        ImageView ivProbeCodeScan, ImageView ivUserHeight, ImageView ivUserName,
        ImageView ivUserWeight, ImageView ivWeeksAfter, TextView tvBabyNumLabel,
        TextView tvBabyNumValue, TextView tvBirthTypeLabel, TextView tvBirthTypeValue,
        TextView tvBirthdayLabel, TextView tvBirthdayValue, TextView tvBtnNextStep,
        TextView tvCanusenum, TextView tvCanusenumTag, TextView tvHeightValue, TextView tvNameHeight,
        TextView tvNameLabel, EditText tvNameValue, TextView tvProbeCodeLabel, TextView tvTabName,
        TextView tvUserWeightLabel, TextView tvUserWeightValue, TextView tvWeeksAfterLabel,
        TextView tvWeeksAfterValue) {
        // The superclass must be constructed before any field is assigned; the assignments below
        // only copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.beBpToolbar = beBpToolbar;
        this.clBabyNum = clBabyNum;
        this.clBirthType = clBirthType;
        this.clBirthday = clBirthday;
        this.clProbecode = clProbecode;
        this.clUserHeight = clUserHeight;
        this.clUserName = clUserName;
        this.clUserWeight = clUserWeight;
        this.clWeeksAfter = clWeeksAfter;
        this.etProbeCodeValue = etProbeCodeValue;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.ivBabyNum = ivBabyNum;
        this.ivBirthType = ivBirthType;
        this.ivBirthday = ivBirthday;
        this.ivBtnBack = ivBtnBack;
        this.ivProbeCode = ivProbeCode;
        this.ivProbeCodeScan = ivProbeCodeScan;
        this.ivUserHeight = ivUserHeight;
        this.ivUserName = ivUserName;
        this.ivUserWeight = ivUserWeight;
        this.ivWeeksAfter = ivWeeksAfter;
        this.tvBabyNumLabel = tvBabyNumLabel;
        this.tvBabyNumValue = tvBabyNumValue;
        this.tvBirthTypeLabel = tvBirthTypeLabel;
        this.tvBirthTypeValue = tvBirthTypeValue;
        this.tvBirthdayLabel = tvBirthdayLabel;
        this.tvBirthdayValue = tvBirthdayValue;
        this.tvBtnNextStep = tvBtnNextStep;
        this.tvCanusenum = tvCanusenum;
        this.tvCanusenumTag = tvCanusenumTag;
        this.tvHeightValue = tvHeightValue;
        this.tvNameHeight = tvNameHeight;
        this.tvNameLabel = tvNameLabel;
        this.tvNameValue = tvNameValue;
        this.tvProbeCodeLabel = tvProbeCodeLabel;
        this.tvTabName = tvTabName;
        this.tvUserWeightLabel = tvUserWeightLabel;
        this.tvUserWeightValue = tvUserWeightValue;
        this.tvWeeksAfterLabel = tvWeeksAfterLabel;
        this.tvWeeksAfterValue = tvWeeksAfterValue;
    }

    /**
     * Inflates with the default component. When attachToRoot is false, root only supplies layout
     * parameters and the new view is not added to it.
     */
    @NonNull
    public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed to activity_complete_info; the component is passed through untyped,
     * as an Object.
     */
    @NonNull
    @Deprecated
    public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityCompleteInfoBinding>inflateInternal(inflater, R.layout.activity_complete_info, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout's root view is created detached.
     */
    @NonNull
    public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with a null parent and no attachment, but with an explicit
     * component.
     */
    @NonNull
    @Deprecated
    public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityCompleteInfoBinding>inflateInternal(inflater, R.layout.activity_complete_info, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_complete_info layout; the result is cast
     * to this type.
     */
    @NonNull
    public static ActivityCompleteInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCompleteInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // If the binding produced for the view is not an ActivityCompleteInfoBinding, the cast
        // throws ClassCastException.
        return (ActivityCompleteInfoBinding)bind(component, view, R.layout.activity_complete_info);
    }
}
