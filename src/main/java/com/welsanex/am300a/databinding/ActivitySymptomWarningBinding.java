/*
 * Exposes the agree button of the symptom-warning layout and builds the binding either by
 * inflating that layout or by binding a root that is already inflated. Overloads without a
 * component pass DataBindingUtil's default one to the deprecated overloads, which call
 * ViewDataBinding's shared inflate or bind logic with R.layout.activity_symptom_warning.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.am300a.R;
public abstract class ActivitySymptomWarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtnAgree;

  /**
   * The local field count passes straight to ViewDataBinding, and the concrete subclass supplies
   * 0.
   */
  protected ActivitySymptomWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtnAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtnAgree = tvBtnAgree;
  }

  @NonNull
  public static ActivitySymptomWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySymptomWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySymptomWarningBinding>inflateInternal(inflater, R.layout.activity_symptom_warning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySymptomWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySymptomWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is never attached here, so the caller puts binding.getRoot() into the hierarchy
    // itself.
    return ViewDataBinding.<ActivitySymptomWarningBinding>inflateInternal(inflater, R.layout.activity_symptom_warning, null, false, component);
  }

  public static ActivitySymptomWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySymptomWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base bind which binding to build, so view must be the root of an
    // inflated activity_symptom_warning.
    return (ActivitySymptomWarningBinding)bind(component, view, R.layout.activity_symptom_warning);
  }
}
