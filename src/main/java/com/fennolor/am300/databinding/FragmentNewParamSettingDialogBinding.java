/*
 * Declares fifteen views of fragment_new_param_setting_dialog as public fields for data binding:
 * four TextViews, two Spinners, two EditTexts, four ConstraintLayout containers, two ImageViews
 * and a Switch. The subclass passes them to the constructor in a fixed order, and callers get an
 * instance through the static inflate and bind methods. Overloads without a component argument
 * take DataBindingUtil's default component and forward to deprecated overloads. Those pass the
 * layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennolor.am300.R;

/** Data binding base for layout/fragment_new_param_setting_dialog, in the data binding compiler's generated form. */
public abstract class FragmentNewParamSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStimulateValue;

  @NonNull
  public final Spinner spMaxLimit;

  @NonNull
  public final Spinner spThresholdMode;

  @NonNull
  public final EditText etAThresholdValue;

  @NonNull
  public final EditText etBThresholdValue;

  @NonNull
  public final ConstraintLayout clStimulate;

  @NonNull
  public final ConstraintLayout clMaxLimit;

  @NonNull
  public final ConstraintLayout clAThreshold;

  @NonNull
  public final ConstraintLayout clBThreshold;

  @NonNull
  public final TextView tvAStimulateText;

  @NonNull
  public final TextView tvAThresholdText;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final Switch swCloseBEmgAlarm;

  /**
   * The parameter order is the contract with the subclass, which passes mapBindings slots 1
   * through 15 in this order. Reordering the parameters here without changing the subclass would
   * put views in the wrong fields or make its casts fail.
   */
  protected FragmentNewParamSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvStimulateValue, Spinner spMaxLimit, Spinner spThresholdMode, EditText etAThresholdValue, EditText etBThresholdValue, ConstraintLayout clStimulate, ConstraintLayout clMaxLimit, ConstraintLayout clAThreshold, ConstraintLayout clBThreshold, TextView tvAStimulateText, TextView tvAThresholdText, TextView tv2, ImageView ivAdd, ImageView ivMinus, Switch swCloseBEmgAlarm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStimulateValue = tvStimulateValue;
    this.spMaxLimit = spMaxLimit;
    this.spThresholdMode = spThresholdMode;
    this.etAThresholdValue = etAThresholdValue;
    this.etBThresholdValue = etBThresholdValue;
    this.clStimulate = clStimulate;
    this.clMaxLimit = clMaxLimit;
    this.clAThreshold = clAThreshold;
    this.clBThreshold = clBThreshold;
    this.tvAStimulateText = tvAStimulateText;
    this.tvAThresholdText = tvAThresholdText;
    this.tv2 = tv2;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.swCloseBEmgAlarm = swCloseBEmgAlarm;
  }

  @NonNull
  public static FragmentNewParamSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed to the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewParamSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewParamSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the library builds, and the result is narrowed to this
    // type.
    return ViewDataBinding.<FragmentNewParamSettingDialogBinding>inflateInternal(inflater, R.layout.fragment_new_param_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewParamSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewParamSettingDialogBinding>inflateInternal(inflater, R.layout.fragment_new_param_setting_dialog, null, false, component);
  }

  /**
   * For a view that is already inflated from this layout; the view tree must match the layout for
   * the cast to hold.
   */
  public static FragmentNewParamSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewParamSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewParamSettingDialogBinding)bind(component, view, R.layout.fragment_new_param_setting_dialog);
  }
}
