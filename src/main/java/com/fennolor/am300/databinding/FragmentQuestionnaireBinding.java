/*
 * Exposes the two id-bearing views of the fragment_questionnaire layout, a RecyclerView and a
 * CommonToolbar, as final fields on a ViewDataBinding. The static inflate and bind entry points
 * resolve the layout through ViewDataBinding, which creates the concrete subclass that fills these
 * fields. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.am300.R;
import com.welsanex.module_common.view.CommonToolbar;

public abstract class FragmentQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final CommonToolbar trainTbs;

  /**
   * Only subclasses construct this, and they pass in views that are already located, so each field
   * is set once and never reassigned.
   */
  protected FragmentQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvQuestion, CommonToolbar trainTbs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQuestion = rvQuestion;
    this.trainTbs = trainTbs;
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionnaireBinding>inflateInternal(inflater, R.layout.fragment_questionnaire, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is never attached and gets no parent-derived layout
    // params.
    return ViewDataBinding.<FragmentQuestionnaireBinding>inflateInternal(inflater, R.layout.fragment_questionnaire, null, false, component);
  }

  public static FragmentQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionnaireBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, which is why the result can
    // be cast to this type.
    return (FragmentQuestionnaireBinding)bind(component, view, R.layout.fragment_questionnaire);
  }
}
