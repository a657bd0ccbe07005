/*
 * Declares the data-binding holder for the selfquery_record_fragment layout: a line chart, four
 * check boxes, two ConstraintLayout containers and six text views, each exposed as a public final
 * field. The class is abstract; its static factories delegate to ViewDataBinding, which inflates
 * or binds the layout by its resource id and returns the concrete binding paired with that layout.
 * Overloads without a component argument pass DataBindingUtil's default component, so the
 * deprecated forms taking an Object carry the actual work.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fennolor.am300.R;
import com.github.mikephil.charting.charts.LineChart;

public abstract class SelfqueryRecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  @NonNull
  public final CheckBox ckCompreRecord;

  @NonNull
  public final CheckBox ckFast;

  @NonNull
  public final CheckBox ckFastmuscleRecord;

  @NonNull
  public final CheckBox ckSynthesis;

  @NonNull
  public final ConstraintLayout clRelfRecordChart;

  @NonNull
  public final ConstraintLayout clSeachcond;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvBtnCommit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSelfqureText;

  @NonNull
  public final TextView tvSelfqureTextTime;

  @NonNull
  public final TextView tvSelfqureTextTo;

  /**
   * Stores views that the subclass has already resolved from the layout. The first three arguments
   * go straight to the ViewDataBinding base constructor.
   */
  protected SelfqueryRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, CheckBox ckCompreRecord, CheckBox ckFast, CheckBox ckFastmuscleRecord,
      CheckBox ckSynthesis, ConstraintLayout clRelfRecordChart, ConstraintLayout clSeachcond,
      TextView tvBeginTime, TextView tvBtnCommit, TextView tvEndTime, TextView tvSelfqureText,
      TextView tvSelfqureTextTime, TextView tvSelfqureTextTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.ckCompreRecord = ckCompreRecord;
    this.ckFast = ckFast;
    this.ckFastmuscleRecord = ckFastmuscleRecord;
    this.ckSynthesis = ckSynthesis;
    this.clRelfRecordChart = clRelfRecordChart;
    this.clSeachcond = clSeachcond;
    this.tvBeginTime = tvBeginTime;
    this.tvBtnCommit = tvBtnCommit;
    this.tvEndTime = tvEndTime;
    this.tvSelfqureText = tvSelfqureText;
    this.tvSelfqureTextTime = tvSelfqureTextTime;
    this.tvSelfqureTextTo = tvSelfqureTextTo;
  }

  @NonNull
  public static SelfqueryRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was registered.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SelfqueryRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // No parent is given, so the tree is returned detached; the explicit type argument types the
    // result of inflateInternal for this layout.
    return ViewDataBinding.<SelfqueryRecordFragmentBinding>inflateInternal(inflater, R.layout.selfquery_record_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static SelfqueryRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SelfqueryRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The attach decision is left to the library's inflation call rather than done by hand with
    // addView.
    return ViewDataBinding.<SelfqueryRecordFragmentBinding>inflateInternal(inflater, R.layout.selfquery_record_fragment, root, attachToRoot, bindingComponent);
  }

  public static SelfqueryRecordFragmentBinding bind(@NonNull View view) {
    // The view passed in is expected to have come from selfquery_record_fragment, since the layout
    // id decides which binding is created.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SelfqueryRecordFragmentBinding bind(@NonNull View view, Object bindingComponent) {
    // The base bind returns a general ViewDataBinding, so the result is cast down to this type.
    return (SelfqueryRecordFragmentBinding)bind(bindingComponent, view, R.layout.selfquery_record_fragment);
  }
}
