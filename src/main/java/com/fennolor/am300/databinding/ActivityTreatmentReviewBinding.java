/*
 * Exposes the treatment review layout's views to callers as a data binding without variables: a
 * title bar with a back image, two EMGView charts and text views for course name, date, time,
 * stimulated area, intensity, EMG maximum, unit, titles and detail. Every inflate and bind
 * overload ends in a ViewDataBinding call with the treatment review layout resource, and the
 * library builds the concrete subclass and fills the fields. Callers write their data straight
 * into these views, since no binding expression updates them.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennolor.am300.R;
import com.welsanex.kangfu.ui.widget.emgview.EMGView;

public abstract class ActivityTreatmentReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * One of two EMGView fields; emgViewChannelB is the other, and each is bound to its own ID in
   * the layout.
   */
  @NonNull
  public final EMGView emgView;

  @NonNull
  public final EMGView emgViewChannelB;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMaxIntensity;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvElectricalUnit;

  @NonNull
  public final TextView tvMaxEmg;

  @NonNull
  public final TextView tvMaxIntensity;

  @NonNull
  public final TextView tvReviewDetail;

  @NonNull
  public final TextView tvReviewTitleA;

  @NonNull
  public final TextView tvReviewTitleB;

  @NonNull
  public final TextView tvStimulateArea;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes fifteen views in a fixed order, which the concrete subclass must match; swapping two
   * views of the same type would compile but bind the wrong view to a field.
   */
  protected ActivityTreatmentReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, EMGView emgView, EMGView emgViewChannelB,
      ImageView ivBack, ImageView ivMaxIntensity, TextView tvCourseName, TextView tvDate,
      TextView tvElectricalUnit, TextView tvMaxEmg, TextView tvMaxIntensity,
      TextView tvReviewDetail, TextView tvReviewTitleA, TextView tvReviewTitleB,
      TextView tvStimulateArea, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.emgView = emgView;
    this.emgViewChannelB = emgViewChannelB;
    this.ivBack = ivBack;
    this.ivMaxIntensity = ivMaxIntensity;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvElectricalUnit = tvElectricalUnit;
    this.tvMaxEmg = tvMaxEmg;
    this.tvMaxIntensity = tvMaxIntensity;
    this.tvReviewDetail = tvReviewDetail;
    this.tvReviewTitleA = tvReviewTitleA;
    this.tvReviewTitleB = tvReviewTitleB;
    this.tvStimulateArea = tvStimulateArea;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityTreatmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the default component, so the deprecated overload below is only reached this
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding it maps to the treatment review
    // layout.
    return ViewDataBinding.<ActivityTreatmentReviewBinding>inflateInternal(inflater, R.layout.activity_treatment_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTreatmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() and layout params from a parent are not
    // applied at inflate time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns the layout's own root inside the binding.
    return ViewDataBinding.<ActivityTreatmentReviewBinding>inflateInternal(inflater, R.layout.activity_treatment_review, null, false, component);
  }

  public static ActivityTreatmentReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTreatmentReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps the view to the treatment review layout.
    return (ActivityTreatmentReviewBinding)bind(component, view, R.layout.activity_treatment_review);
  }
}
