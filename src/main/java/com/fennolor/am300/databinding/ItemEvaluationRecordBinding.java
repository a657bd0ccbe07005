/*
 * Declares typed view fields for the item_evaluation_record layout on top of the data binding
 * ViewDataBinding base, plus static inflate and bind entry points. Each entry point routes through
 * the library's inflateInternal or bind with this layout id and casts the result back to this
 * type. ItemEvaluationRecordBindingImpl is the subclass here that fills the fields. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the binding component,
 * while the deprecated ones take a component explicitly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.am300.R;

public abstract class ItemEvaluationRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEvationList;

  @NonNull
  public final ConstraintLayout rlEvaluations;

  @NonNull
  public final RecyclerView rlItemrecord;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEvationPlan;

  @NonNull
  public final TextView tvEvationTime;

  @NonNull
  public final TextView tvPlanitem;

  /**
   * Receives already-located child views from a subclass; _localFieldCount goes to the base for
   * observable tracking, and the views are stored as given.
   */
  protected ItemEvaluationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEvationList, ConstraintLayout rlEvaluations, RecyclerView rlItemrecord,
      TextView tvBeginTime, TextView tvEvationPlan, TextView tvEvationTime, TextView tvPlanitem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEvationList = ivEvationList;
    this.rlEvaluations = rlEvaluations;
    this.rlItemrecord = rlItemrecord;
    this.tvBeginTime = tvBeginTime;
    this.tvEvationPlan = tvEvationPlan;
    this.tvEvationTime = tvEvationTime;
    this.tvPlanitem = tvPlanitem;
  }

  @NonNull
  public static ItemEvaluationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component-taking overload with the default component, so the two differ
    // only in which component is used.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvaluationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and handles attachToParent itself, so no separate
    // addView step is needed here.
    return ViewDataBinding.<ItemEvaluationRecordBinding>inflateInternal(inflater, R.layout.item_evaluation_record, parent, attachToParent, component);
  }

  @NonNull
  public static ItemEvaluationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvaluationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no parent-derived layout
    // params.
    return ViewDataBinding.<ItemEvaluationRecordBinding>inflateInternal(inflater, R.layout.item_evaluation_record, null, false, component);
  }

  public static ItemEvaluationRecordBinding bind(@NonNull View view) {
    // Same as the two-argument bind but with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEvaluationRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_evaluation_record, since that layout id is
    // what the base bind is asked for.
    return (ItemEvaluationRecordBinding)bind(component, view, R.layout.item_evaluation_record);
  }
}
