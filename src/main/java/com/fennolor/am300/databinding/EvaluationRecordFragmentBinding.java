/*
 * Declares the loading, list and refresh views of evaluation_record_fragment for data binding,
 * along with static inflate and bind entry points. The overloads without a component use
 * DataBindingUtil's default component and forward to deprecated overloads that take one. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.evaluation_record_fragment, so the
 * library builds the concrete binding for that layout.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennolor.am300.R;

/**
 * The view fields are public final and set once in the constructor, from the mapBindings array the
 * subclass passes in.
 */
public abstract class EvaluationRecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcEvaluation;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srEvaluation;

  /**
   * _localFieldCount counts the observable fields the subclass tracks; the implementation passes
   * 0.
   */
  protected EvaluationRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rcEvaluation, com.scwang.smartrefresh.layout.SmartRefreshLayout srEvaluation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rcEvaluation = rcEvaluation;
    this.srEvaluation = srEvaluation;
  }

  @NonNull
  public static EvaluationRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot takes effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EvaluationRecordFragmentBinding>inflateInternal(inflater, R.layout.evaluation_record_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EvaluationRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EvaluationRecordFragmentBinding>inflateInternal(inflater, R.layout.evaluation_record_fragment, null, false, component);
  }

  /**
   * For a view that is already inflated from evaluation_record_fragment.
   */
  public static EvaluationRecordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluationRecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, and the cast narrows the library's
    // ViewDataBinding result to this type.
    return (EvaluationRecordFragmentBinding)bind(component, view, R.layout.evaluation_record_fragment);
  }
}
