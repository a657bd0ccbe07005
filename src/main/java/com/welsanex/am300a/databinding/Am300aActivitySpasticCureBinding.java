/*
 * Gives typed access to the views of the am300a_activity_spastic_cure layout: final fields hold
 * its id-bearing views and the bindings of its four included sub-layouts. Callers never call the
 * protected constructor; they get an instance from the static inflate or bind methods, which pass
 * the layout id to ViewDataBinding or DataBindingUtil. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(), so every path ends in one of two library calls.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsanex.am300a.R;

public abstract class Am300aActivitySpasticCureBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ConstraintLayout clCureStatus;

  @NonNull
  public final ConstraintLayout clStimulusIntensity;

  /**
   * layoutAdjustValueA and layoutAdjustValueB have the same binding type but are separate
   * instances, one for each copy of the adjust-value layout, so code must pick the one for the
   * channel it means.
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
  public final View line1;

  @NonNull
  public final TextView tvAChannelTitle;

  @NonNull
  public final TextView tvAIntensityTitle;

  @NonNull
  public final TextView tvBChannelTitle;

  @NonNull
  public final TextView tvBIntensityTitle;

  @NonNull
  public final TextView tvCureA;

  @NonNull
  public final TextView tvCureAStatus;

  @NonNull
  public final TextView tvCureB;

  @NonNull
  public final TextView tvCureBStatus;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
   * The view arguments are stored as given, so a caller must pass them in exactly this parameter
   * order or the fields get swapped views of the same type.
   */
  protected Am300aActivitySpasticCureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStart, ConstraintLayout clCureStatus, ConstraintLayout clStimulusIntensity,
      Am300aLayoutAdjustValueBinding layoutAdjustValueA,
      Am300aLayoutAdjustValueBinding layoutAdjustValueB, Am300aLayoutCureTimerBinding layoutCureTimer,
      Am300aLayoutHeadBinding layoutHead, View line1, TextView tvAChannelTitle, TextView tvAIntensityTitle,
      TextView tvBChannelTitle, TextView tvBIntensityTitle, TextView tvCureA, TextView tvCureAStatus,
      TextView tvCureB, TextView tvCureBStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.clCureStatus = clCureStatus;
    this.clStimulusIntensity = clStimulusIntensity;
    this.layoutAdjustValueA = layoutAdjustValueA;
    this.layoutAdjustValueB = layoutAdjustValueB;
    this.layoutCureTimer = layoutCureTimer;
    this.layoutHead = layoutHead;
    this.line1 = line1;
    this.tvAChannelTitle = tvAChannelTitle;
    this.tvAIntensityTitle = tvAIntensityTitle;
    this.tvBChannelTitle = tvBChannelTitle;
    this.tvBIntensityTitle = tvBIntensityTitle;
    this.tvCureA = tvCureA;
    this.tvCureAStatus = tvCureAStatus;
    this.tvCureB = tvCureB;
    this.tvCureBStatus = tvCureBStatus;
  }

  @NonNull
  public static Am300aActivitySpasticCureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivitySpasticCureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. root is used for layout params and, when
    // attachToRoot is true, also as the parent the new view is added to.
    return ViewDataBinding.<Am300aActivitySpasticCureBinding>inflateInternal(inflater, R.layout.am300a_activity_spastic_cure, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aActivitySpasticCureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivitySpasticCureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller gets a detached view tree and must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<Am300aActivitySpasticCureBinding>inflateInternal(inflater, R.layout.am300a_activity_spastic_cure, null, false, component);
  }

  /**
   * view must be the root of a view tree inflated from this layout.
   */
  public static Am300aActivitySpasticCureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aActivitySpasticCureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library resolving the binding class from this layout id.
    return (Am300aActivitySpasticCureBinding)bind(component, view, R.layout.am300a_activity_spastic_cure);
  }
}
