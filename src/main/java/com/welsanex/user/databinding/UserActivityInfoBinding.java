/*
 * Gives typed access to the 44 identified views of the user_activity_info layout, plus one
 * UserInfoViewModel variable. Those views are a toolbar row, a header block, a scrolling set of
 * ConstraintLayout rows that each group an icon with label and value views, and a commit button.
 * Callers get an instance through the inflate overloads, which inflate
 * R.layout.user_activity_info, or through the bind overloads, which wrap an existing root.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * UserActivityInfoBindingImpl resolves the views, passes them to the protected constructor and
 * implements setVmuserinfo.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsanex.user.R;
import com.welsanex.user.vm.UserInfoViewModel;

public abstract class UserActivityInfoBinding extends ViewDataBinding {
  /**
   * View fields are declared in alphabetical order, not in the slot order used by
   * UserActivityInfoBindingImpl's id table.
   */
  @NonNull
  public final RelativeLayout beBpToolbar;

  @NonNull
  public final Button btnChangeHeadImage;

  @NonNull
  public final Button btnCommit;

  /**
   * Each cl* row container has matching iv*, tv*Label and tv*Value views. The name row uses
   * etNameValue as its value view.
   */
  @NonNull
  public final ConstraintLayout clBabyNum;

  @NonNull
  public final ConstraintLayout clBirthType;

  @NonNull
  public final ConstraintLayout clBirthday;

  @NonNull
  public final ConstraintLayout clContainerUserInfo;

  @NonNull
  public final ConstraintLayout clSex;

  @NonNull
  public final ConstraintLayout clUserHeight;

  @NonNull
  public final ConstraintLayout clUserName;

  @NonNull
  public final ConstraintLayout clUserWeight;

  @NonNull
  public final ConstraintLayout clWeeksAfter;

  /**
   * This is the only editable view in the binding; every other value view is a TextView.
   */
  @NonNull
  public final EditText etNameValue;

  @NonNull
  public final ImageView ivBabyNum;

  @NonNull
  public final ImageView ivBirthType;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivUserHeight;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final ImageView ivUserName;

  @NonNull
  public final ImageView ivUserWeight;

  @NonNull
  public final ImageView ivWeeksAfter;

  @NonNull
  public final LinearLayout llContainerUserInfo;

  @NonNull
  public final ScrollView svUserinfoContent;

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
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvNameHeight;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSexLabel;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserWeightLabel;

  @NonNull
  public final TextView tvUserWeightValue;

  @NonNull
  public final TextView tvWeeksAfterLabel;

  @NonNull
  public final TextView tvWeeksAfterValue;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewWeight;

  /**
   * Holds the view model last passed to setVmuserinfo or setVariable, and is null until then.
   * BR.vmuserinfo is the id setVariable checks for it.
   */
  @Bindable
  protected UserInfoViewModel mVmuserinfo;

  /**
   * Parameter order is alphabetical and must match the argument order in
   * UserActivityInfoBindingImpl, which passes each cast slot by position. Swapping two parameters
   * of the same type would wire the wrong view with no error.
   */
  protected UserActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout beBpToolbar, Button btnChangeHeadImage, Button btnCommit,
      ConstraintLayout clBabyNum, ConstraintLayout clBirthType, ConstraintLayout clBirthday,
      ConstraintLayout clContainerUserInfo, ConstraintLayout clSex,
      ConstraintLayout clUserHeight, ConstraintLayout clUserName, ConstraintLayout clUserWeight,
      ConstraintLayout clWeeksAfter, EditText etNameValue, ImageView ivBabyNum,
      ImageView ivBirthType, ImageView ivBirthday, ImageView ivBtnBack, ImageView ivSex,
      ImageView ivUserHeight, ImageView ivUserInfo, ImageView ivUserName, ImageView ivUserWeight,
      ImageView ivWeeksAfter, LinearLayout llContainerUserInfo, ScrollView svUserinfoContent,
      TextView tvBabyNumLabel, TextView tvBabyNumValue, TextView tvBirthTypeLabel,
      TextView tvBirthTypeValue, TextView tvBirthdayLabel, TextView tvBirthdayValue,
      TextView tvHeightValue, TextView tvNameHeight, TextView tvNameLabel, TextView tvPhone,
      TextView tvSexLabel, TextView tvSexValue, TextView tvTabName, TextView tvUserName,
      TextView tvUserWeightLabel, TextView tvUserWeightValue, TextView tvWeeksAfterLabel,
      TextView tvWeeksAfterValue, View viewWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beBpToolbar = beBpToolbar;
    this.btnChangeHeadImage = btnChangeHeadImage;
    this.btnCommit = btnCommit;
    this.clBabyNum = clBabyNum;
    this.clBirthType = clBirthType;
    this.clBirthday = clBirthday;
    this.clContainerUserInfo = clContainerUserInfo;
    this.clSex = clSex;
    this.clUserHeight = clUserHeight;
    this.clUserName = clUserName;
    this.clUserWeight = clUserWeight;
    this.clWeeksAfter = clWeeksAfter;
    this.etNameValue = etNameValue;
    this.ivBabyNum = ivBabyNum;
    this.ivBirthType = ivBirthType;
    this.ivBirthday = ivBirthday;
    this.ivBtnBack = ivBtnBack;
    this.ivSex = ivSex;
    this.ivUserHeight = ivUserHeight;
    this.ivUserInfo = ivUserInfo;
    this.ivUserName = ivUserName;
    this.ivUserWeight = ivUserWeight;
    this.ivWeeksAfter = ivWeeksAfter;
    this.llContainerUserInfo = llContainerUserInfo;
    this.svUserinfoContent = svUserinfoContent;
    this.tvBabyNumLabel = tvBabyNumLabel;
    this.tvBabyNumValue = tvBabyNumValue;
    this.tvBirthTypeLabel = tvBirthTypeLabel;
    this.tvBirthTypeValue = tvBirthTypeValue;
    this.tvBirthdayLabel = tvBirthdayLabel;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvHeightValue = tvHeightValue;
    this.tvNameHeight = tvNameHeight;
    this.tvNameLabel = tvNameLabel;
    this.tvPhone = tvPhone;
    this.tvSexLabel = tvSexLabel;
    this.tvSexValue = tvSexValue;
    this.tvTabName = tvTabName;
    this.tvUserName = tvUserName;
    this.tvUserWeightLabel = tvUserWeightLabel;
    this.tvUserWeightValue = tvUserWeightValue;
    this.tvWeeksAfterLabel = tvWeeksAfterLabel;
    this.tvWeeksAfterValue = tvWeeksAfterValue;
    this.viewWeight = viewWeight;
  }

  /**
   * UserActivityInfoBindingImpl implements this by storing the argument in mVmuserinfo.
   */
  public abstract void setVmuserinfo(@Nullable UserInfoViewModel vmuserinfo);

  @Nullable
  public UserInfoViewModel getVmuserinfo() {
    return mVmuserinfo;
  }

  @NonNull
  public static UserActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.user_activity_info and returns the binding created for
    // that layout.
    return ViewDataBinding.<UserActivityInfoBinding>inflateInternal(inflater, R.layout.user_activity_info, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is returned detached.
    return ViewDataBinding.<UserActivityInfoBinding>inflateInternal(inflater, R.layout.user_activity_info, null, false, component);
  }

  @NonNull
  public static UserActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is this layout's root, because the static bind resolves the
    // binding from the layout id.
    return (UserActivityInfoBinding)bind(component, view, R.layout.user_activity_info);
  }
}
