/*
 * Declares the data binding for the treatment record layout, which exposes no views with IDs and
 * no variables. Its inflate and bind overloads pass the treatment record layout resource to
 * ViewDataBinding, the shorter ones supplying DataBindingUtil's default component, and the library
 * returns the concrete subclass. Callers reach the layout only through getRoot().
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

public abstract class ActivityTreatmentRecordBinding extends ViewDataBinding {
  /**
   * Only the component, root and observed-field count are passed on, since no view fields exist.
   */
  protected ActivityTreatmentRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTreatmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight to the longer overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The annotation marks the explicit-component overloads as deprecated in favour of the default
    // component.
    return ViewDataBinding.<ActivityTreatmentRecordBinding>inflateInternal(inflater, R.layout.activity_treatment_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTreatmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTreatmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTreatmentRecordBinding>inflateInternal(inflater, R.layout.activity_treatment_record, null, false, component);
  }

  public static ActivityTreatmentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTreatmentRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when the library maps the view to the treatment record layout.
    return (ActivityTreatmentRecordBinding)bind(component, view, R.layout.activity_treatment_record);
  }
}
