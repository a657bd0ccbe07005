/*
 * Declares the data-binding holder for the treatmentrecord_fragment layout, with a LoadingLayout,
 * a RecyclerView and a SmartRefreshLayout as public final fields. The abstract class is never
 * built directly. Its static inflate and bind factories pass R.layout.treatmentrecord_fragment to
 * ViewDataBinding, which creates the concrete binding for that layout. The overloads without a
 * component argument use DataBindingUtil's default component and funnel into the deprecated
 * Object-typed forms.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.am300.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class TreatmentrecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RecyclerView rcEvaluation;

  @NonNull
  public final SmartRefreshLayout srEvaluation;

  /**
   * Stores the views the subclass resolved, after passing component, root and local field count to
   * the ViewDataBinding base.
   */
  protected TreatmentrecordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loading, RecyclerView rcEvaluation,
      SmartRefreshLayout srEvaluation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rcEvaluation = rcEvaluation;
    this.srEvaluation = srEvaluation;
  }

  @NonNull
  public static TreatmentrecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TreatmentrecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with a null parent and no attachment, so the caller receives a detached tree.
    return ViewDataBinding.<TreatmentrecordFragmentBinding>inflateInternal(inflater, R.layout.treatmentrecord_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static TreatmentrecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TreatmentrecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The library's inflation call applies attachToRoot itself instead of a manual addView.
    return ViewDataBinding.<TreatmentrecordFragmentBinding>inflateInternal(inflater, R.layout.treatmentrecord_fragment, root, attachToRoot, bindingComponent);
  }

  public static TreatmentrecordFragmentBinding bind(@NonNull View view) {
    // The view must come from treatmentrecord_fragment, since the layout id determines which
    // binding the base class builds.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TreatmentrecordFragmentBinding bind(@NonNull View view, Object bindingComponent) {
    // Casts the general binding returned by the base bind to this layout's type.
    return (TreatmentrecordFragmentBinding)bind(bindingComponent, view, R.layout.treatmentrecord_fragment);
  }
}
