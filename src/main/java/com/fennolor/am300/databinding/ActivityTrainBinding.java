/*
 * Exposes the training screen's views, the radio pair, its group, the toolbar and the pager, as
 * fields of a data binding that declares one TrainVM variable. The inflate and bind overloads all
 * end in ViewDataBinding calls for the training layout, and the library supplies the concrete
 * subclass. That subclass implements setViewModel, while the base keeps the stored model in
 * mViewModel so getViewModel can read it without knowing the subclass.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.am300.R;
import com.fennolor.am300.ui.home.viewmodel.TrainVM;
import com.welsanex.module_common.view.CommonToolbar;

public abstract class ActivityTrainBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbTrainCompleted;

  @NonNull
  public final RadioButton rbTrainUndone;

  @NonNull
  public final RadioGroup rgTrain;

  @NonNull
  public final CommonToolbar trainTb;

  /**
   * Holds the TrainVM last passed to setViewModel; stays null until a model is set.
   */
  @Bindable
  protected TrainVM mViewModel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The views are stored in final fields, while the model is set later through setViewModel.
   */
  protected ActivityTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbTrainCompleted, RadioButton rbTrainUndone, RadioGroup rgTrain,
      CommonToolbar trainTb, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbTrainCompleted = rbTrainCompleted;
    this.rbTrainUndone = rbTrainUndone;
    this.rgTrain = rgTrain;
    this.trainTb = trainTb;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete binding, which also routes setVariable calls for the viewModel id
   * here.
   */
  public abstract void setViewModel(@Nullable TrainVM viewModel);

  @Nullable
  public TrainVM getViewModel() {
    // Returns null on a binding that has never been given a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overloads taking a component are marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library creates the concrete binding mapped to the training layout.
    return ViewDataBinding.<ActivityTrainBinding>inflateInternal(inflater, R.layout.activity_train, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot().
    return ViewDataBinding.<ActivityTrainBinding>inflateInternal(inflater, R.layout.activity_train, null, false, component);
  }

  public static ActivityTrainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this view to the training layout.
    return (ActivityTrainBinding)bind(component, view, R.layout.activity_train);
  }
}
