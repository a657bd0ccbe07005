/*
 * Holds typed references to the twelve views of the am300b_activity_train_record_detail layout.
 * Among them are a SmartRefreshLayout, two rounded containers, a RecyclerView, six TextViews and a
 * plain divider View. It creates that holder by inflating the layout or by attaching to an
 * existing root view. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass the layout id to ViewDataBinding. The public
 * final fields are set once in the protected constructor, so callers reach each view without a
 * lookup.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.am300.R;
import com.welsanex.module_common.view.CommonToolbar;
import com.welsanex.module_common.view.round_circle_layout.RoundCircleConstraintLayout;
import com.welsanex.module_common.view.round_circle_layout.RoundCircleFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract because the views come from Am300bActivityTrainRecordDetailBindingImpl, which finds
 * them in the layout and passes them to the constructor.
 */
public abstract class Am300bActivityTrainRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundCircleConstraintLayout rcCourseInfo;

  @NonNull
  public final RoundCircleFrameLayout rcEvaluation;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonToolbar tb;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCureDate;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvEvaluationLabel;

  @NonNull
  public final TextView tvPrescriptionName;

  @NonNull
  public final TextView tvPrescriptionOrder;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The view arguments come in alphabetical field order, not in layout order, so a subclass must
   * match each parameter to its view by position. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected Am300bActivityTrainRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundCircleConstraintLayout rcCourseInfo,
      RoundCircleFrameLayout rcEvaluation, SmartRefreshLayout refreshLayout, RecyclerView rv,
      CommonToolbar tb, TextView tvCourseTime, TextView tvCureDate, TextView tvEvaluation,
      TextView tvEvaluationLabel, TextView tvPrescriptionName, TextView tvPrescriptionOrder,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcCourseInfo = rcCourseInfo;
    this.rcEvaluation = rcEvaluation;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tb = tb;
    this.tvCourseTime = tvCourseTime;
    this.tvCureDate = tvCureDate;
    this.tvEvaluation = tvEvaluation;
    this.tvEvaluationLabel = tvEvaluationLabel;
    this.tvPrescriptionName = tvPrescriptionName;
    this.tvPrescriptionOrder = tvPrescriptionOrder;
    this.viewLine = viewLine;
  }

  @NonNull
  public static Am300bActivityTrainRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Am300bActivityTrainRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation and the choice of binding class go by
    // R.layout.am300b_activity_train_record_detail.
    return ViewDataBinding.<Am300bActivityTrainRecordDetailBinding>inflateInternal(inflater, R.layout.am300b_activity_train_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static Am300bActivityTrainRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the returned root is detached and has no parent layout parameters until
    // the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Am300bActivityTrainRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag make this overload return a detached view.
    return ViewDataBinding.<Am300bActivityTrainRecordDetailBinding>inflateInternal(inflater, R.layout.am300b_activity_train_record_detail, null, false, component);
  }

  public static Am300bActivityTrainRecordDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated am300b_activity_train_record_detail layout, because
    // the lookup goes by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300bActivityTrainRecordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding found for this layout id is this type.
    return (Am300bActivityTrainRecordDetailBinding)bind(component, view, R.layout.am300b_activity_train_record_detail);
  }
}
