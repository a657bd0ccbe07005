/*
 * Gives typed access to the views of the am300a_activity_stimulate layout: a CheckBox, three
 * TextViews, two plain Views, two ConstraintLayouts and the bindings of four included sub-layouts.
 * The protected constructor only stores what it receives. Callers get instances from the static
 * inflate and bind methods, which pass this layout id to ViewDataBinding or DataBindingUtil. The
 * overloads without a component argument add DataBindingUtil.getDefaultComponent().
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsanex.am300a.R;

public abstract class Am300aActivityStimulateBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckMultiChannel;

  /**
   * clStimulusIntensityA and clStimulusIntensityB are the two containers; each wraps one
   * adjust-value include.
   */
  @NonNull
  public final ConstraintLayout clStimulusIntensityA;

  @NonNull
  public final ConstraintLayout clStimulusIntensityB;

  @NonNull
  public final TextView electrityBtnStart;

  /**
   * Both adjust-value fields share a type but are separate instances, so code acting on one
   * channel must use the matching field.
   */
  @NonNull
  public final Am300aLayoutAdjustValueBinding layoutAdjustValueA;

  @NonNull
  public final Am300aLayoutAdjustValueBinding layoutAdjustValueB;

  @NonNull
  public final Am300aLayoutCureTimerBinding layoutCureTimer;

  @NonNull
  public final Am300aLayoutHeadBinding layoutHead;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final View viewElectrityLineA;

  @NonNull
  public final View viewElectrityLineB;

  /**
   * The arguments are assigned one for one to the fields, so their order must match this signature
   * exactly; mixing up two Views or two TextViews would not be caught by the compiler.
   */
  protected Am300aActivityStimulateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox ckMultiChannel, ConstraintLayout clStimulusIntensityA,
      ConstraintLayout clStimulusIntensityB, TextView electrityBtnStart,
      Am300aLayoutAdjustValueBinding layoutAdjustValueA,
      Am300aLayoutAdjustValueBinding layoutAdjustValueB, Am300aLayoutCureTimerBinding layoutCureTimer,
      Am300aLayoutHeadBinding layoutHead, TextView tvA, TextView tvB, View viewElectrityLineA,
      View viewElectrityLineB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckMultiChannel = ckMultiChannel;
    this.clStimulusIntensityA = clStimulusIntensityA;
    this.clStimulusIntensityB = clStimulusIntensityB;
    this.electrityBtnStart = electrityBtnStart;
    this.layoutAdjustValueA = layoutAdjustValueA;
    this.layoutAdjustValueB = layoutAdjustValueB;
    this.layoutCureTimer = layoutCureTimer;
    this.layoutHead = layoutHead;
    this.tvA = tvA;
    this.tvB = tvB;
    this.viewElectrityLineA = viewElectrityLineA;
    this.viewElectrityLineB = viewElectrityLineB;
  }

  @NonNull
  public static Am300aActivityStimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivityStimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. In either case the binding holds
    // the layout's own root view.
    return ViewDataBinding.<Am300aActivityStimulateBinding>inflateInternal(inflater, R.layout.am300a_activity_stimulate, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aActivityStimulateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivityStimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Am300aActivityStimulateBinding>inflateInternal(inflater, R.layout.am300a_activity_stimulate, null, false, component);
  }

  public static Am300aActivityStimulateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aActivityStimulateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a tree inflated from am300a_activity_stimulate.
    return (Am300aActivityStimulateBinding)bind(component, view, R.layout.am300a_activity_stimulate);
  }
}
