/*
 * Holds the question detail screen's toolbar, tips TextView, RecyclerView and commit Button, and
 * supplies the static factories for layout/activity_question_detail. The overloads without a
 * component argument add DataBindingUtil.getDefaultComponent() and call the deprecated ones. Those
 * either inflate the layout through ViewDataBinding.inflateInternal or bind an existing view
 * through the inherited bind. A subclass locates the four views and passes them in the order the
 * protected constructor declares.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennolor.am300.R;
import com.welsanex.module_common.view.CommonToolbar;

/** Data binding base for layout/activity_question_detail, in the data binding compiler's generated form. */
public abstract class ActivityQuestionDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbar trainTb;

  @NonNull
  public final TextView tvQuestionDetailTips;

  @NonNull
  public final RecyclerView rlQuestionDetail;

  @NonNull
  public final Button btnCommit;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The four views are assigned once to final
   * fields, so they stay fixed for the life of the binding.
   */
  protected ActivityQuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonToolbar trainTb, TextView tvQuestionDetailTips, RecyclerView rlQuestionDetail, Button btnCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainTb = trainTb;
    this.tvQuestionDetailTips = tvQuestionDetailTips;
    this.rlQuestionDetail = rlQuestionDetail;
    this.btnCommit = btnCommit;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_question_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root carries no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_question_detail, null, false, component);
  }

  public static ActivityQuestionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding produced for this layout id is this type.
    return (ActivityQuestionDetailBinding)bind(component, view, R.layout.activity_question_detail);
  }
}
