/*
 * Gives typed access to the views of the am300a_activity_treatment_review layout: an EMGView, an
 * ImageView, four TextViews and two plain Views. The constructor stores each argument in the
 * matching final field. Callers get instances through the static inflate and bind methods, which
 * pass this layout id to ViewDataBinding or DataBindingUtil. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsanex.am300a.R;
import com.welsanex.kangfu.ui.widget.emgview.EMGView;

public abstract class Am300aActivityTreatmentReviewBinding extends ViewDataBinding {
  /**
   * Custom view class from com.welsanex.kangfu.ui.widget.emgview. The layout must declare this exact
   * type for the binding to hold it.
   */
  @NonNull
  public final EMGView emgView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvMoreParams;

  /**
   * viewA and viewB are typed only as View, so code needing a subclass method must cast them.
   */
  @NonNull
  public final View viewA;

  @NonNull
  public final TextView viewAText;

  @NonNull
  public final View viewB;

  @NonNull
  public final TextView viewBText;

  /**
   * Unlike the two screens above, no included bindings are passed. _localFieldCount is forwarded
   * unchanged, and the fields are assigned in signature order.
   */
  protected Am300aActivityTreatmentReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EMGView emgView, ImageView ivBack, TextView tvCourseName,
      TextView tvMoreParams, View viewA, TextView viewAText, View viewB, TextView viewBText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emgView = emgView;
    this.ivBack = ivBack;
    this.tvCourseName = tvCourseName;
    this.tvMoreParams = tvMoreParams;
    this.viewA = viewA;
    this.viewAText = viewAText;
    this.viewB = viewB;
    this.viewBText = viewBText;
  }

  @NonNull
  public static Am300aActivityTreatmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivityTreatmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params and, if attachToRoot is true, also becomes the parent of the
    // new view.
    return ViewDataBinding.<Am300aActivityTreatmentReviewBinding>inflateInternal(inflater, R.layout.am300a_activity_treatment_review, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aActivityTreatmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivityTreatmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached until the caller adds binding.getRoot()
    // somewhere.
    return ViewDataBinding.<Am300aActivityTreatmentReviewBinding>inflateInternal(inflater, R.layout.am300a_activity_treatment_review, null, false, component);
  }

  public static Am300aActivityTreatmentReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aActivityTreatmentReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a tree inflated from
    // am300a_activity_treatment_review.
    return (Am300aActivityTreatmentReviewBinding)bind(component, view, R.layout.am300a_activity_treatment_review);
  }
}
