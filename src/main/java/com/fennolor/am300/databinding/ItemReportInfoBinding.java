/*
 * Binds the item_report_info layout to public typed fields. Its ConstraintLayout root holds a
 * LinearLayout, three ConstraintLayouts, an image view, a RadioGroup, five RadioButtons and six
 * text views. The inflate overloads inflate the layout and pass the root to bind, which performs
 * seventeen ID lookups in a fixed order and constructs the holder only when each one returns a
 * view. Because the first failed lookup ends the search, a layout lacking several IDs reports only
 * the earliest in that order. Fields are final and set once, so a binding keeps pointing at the
 * tree it was bound to.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class ItemReportInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clContainerReportData;

  @NonNull
  public final ConstraintLayout clContainerReportUserInfo;

  @NonNull
  public final ConstraintLayout clReportAvg;

  @NonNull
  public final ConstraintLayout clReportError;

  @NonNull
  public final ImageView ivUserInfo;

  /**
   * The five RadioButtons and tvItemGroup are looked up separately, each by its own ID, so every
   * button is required even when the group is found.
   */
  @NonNull
  public final RadioButton tvItem01;

  @NonNull
  public final RadioButton tvItem02;

  @NonNull
  public final RadioButton tvItem03;

  @NonNull
  public final RadioButton tvItem04;

  @NonNull
  public final RadioButton tvItem05;

  @NonNull
  public final RadioGroup tvItemGroup;

  @NonNull
  public final TextView tvReportAvgLabel;

  @NonNull
  public final TextView tvReportAvgValue;

  @NonNull
  public final TextView tvReportErrorLabel;

  @NonNull
  public final TextView tvReportErrorValue;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvUserName;

  private ItemReportInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContainerReportData,
      @NonNull ConstraintLayout clContainerReportUserInfo, @NonNull ConstraintLayout clReportAvg,
      @NonNull ConstraintLayout clReportError, @NonNull ImageView ivUserInfo,
      @NonNull RadioButton tvItem01, @NonNull RadioButton tvItem02, @NonNull RadioButton tvItem03,
      @NonNull RadioButton tvItem04, @NonNull RadioButton tvItem05, @NonNull RadioGroup tvItemGroup,
      @NonNull TextView tvReportAvgLabel, @NonNull TextView tvReportAvgValue,
      @NonNull TextView tvReportErrorLabel, @NonNull TextView tvReportErrorValue,
      @NonNull TextView tvReportTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clContainerReportData = clContainerReportData;
    this.clContainerReportUserInfo = clContainerReportUserInfo;
    this.clReportAvg = clReportAvg;
    this.clReportError = clReportError;
    this.ivUserInfo = ivUserInfo;
    this.tvItem01 = tvItem01;
    this.tvItem02 = tvItem02;
    this.tvItem03 = tvItem03;
    this.tvItem04 = tvItem04;
    this.tvItem05 = tvItem05;
    this.tvItemGroup = tvItemGroup;
    this.tvReportAvgLabel = tvReportAvgLabel;
    this.tvReportAvgValue = tvReportAvgValue;
    this.tvReportErrorLabel = tvReportErrorLabel;
    this.tvReportErrorValue = tvReportErrorValue;
    this.tvReportTime = tvReportTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent contributes layout params only; attaching is
    // a separate addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_report_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order fixes which ID gets reported: if both cl_report_avg and tv_user_name are
      // absent, id is still R.id.cl_report_avg when the block is left, since that lookup comes
      // first.
      id = R.id.cl_container_report_data;
      // findViewById's generic result is assigned to the declared type without a check, so a
      // different view class under this ID throws ClassCastException here rather than the
      // missing-view exception.
      LinearLayout clContainerReportData = rootView.findViewById(id);
      if (clContainerReportData == null) {
        break missingId;
      }

      id = R.id.cl_container_report_user_info;
      ConstraintLayout clContainerReportUserInfo = rootView.findViewById(id);
      if (clContainerReportUserInfo == null) {
        break missingId;
      }

      id = R.id.cl_report_avg;
      ConstraintLayout clReportAvg = rootView.findViewById(id);
      if (clReportAvg == null) {
        break missingId;
      }

      id = R.id.cl_report_error;
      ConstraintLayout clReportError = rootView.findViewById(id);
      if (clReportError == null) {
        break missingId;
      }

      id = R.id.iv_user_info;
      ImageView ivUserInfo = rootView.findViewById(id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_01;
      RadioButton tvItem01 = rootView.findViewById(id);
      if (tvItem01 == null) {
        break missingId;
      }

      id = R.id.tv_item_02;
      RadioButton tvItem02 = rootView.findViewById(id);
      if (tvItem02 == null) {
        break missingId;
      }

      id = R.id.tv_item_03;
      RadioButton tvItem03 = rootView.findViewById(id);
      if (tvItem03 == null) {
        break missingId;
      }

      id = R.id.tv_item_04;
      RadioButton tvItem04 = rootView.findViewById(id);
      if (tvItem04 == null) {
        break missingId;
      }

      id = R.id.tv_item_05;
      RadioButton tvItem05 = rootView.findViewById(id);
      if (tvItem05 == null) {
        break missingId;
      }

      id = R.id.tv_item_group;
      RadioGroup tvItemGroup = rootView.findViewById(id);
      if (tvItemGroup == null) {
        break missingId;
      }

      id = R.id.tv_report_avg_label;
      TextView tvReportAvgLabel = rootView.findViewById(id);
      if (tvReportAvgLabel == null) {
        break missingId;
      }

      id = R.id.tv_report_avg_value;
      TextView tvReportAvgValue = rootView.findViewById(id);
      if (tvReportAvgValue == null) {
        break missingId;
      }

      id = R.id.tv_report_error_label;
      TextView tvReportErrorLabel = rootView.findViewById(id);
      if (tvReportErrorLabel == null) {
        break missingId;
      }

      id = R.id.tv_report_error_value;
      TextView tvReportErrorValue = rootView.findViewById(id);
      if (tvReportErrorValue == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = rootView.findViewById(id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup, so a non-ConstraintLayout root surfaces as
      // ClassCastException only when all seventeen children were found.
      return new ItemReportInfoBinding((ConstraintLayout) rootView, clContainerReportData,
          clContainerReportUserInfo, clReportAvg, clReportError, ivUserInfo, tvItem01, tvItem02,
          tvItem03, tvItem04, tvItem05, tvItemGroup, tvReportAvgLabel, tvReportAvgValue,
          tvReportErrorLabel, tvReportErrorValue, tvReportTime, tvUserName);
    }
    // getResourceName turns the integer kept in id into a full name such as
    // package:id/tv_user_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
