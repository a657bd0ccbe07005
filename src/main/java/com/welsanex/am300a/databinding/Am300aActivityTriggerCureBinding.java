/*
 * Declares the typed view fields of the trigger cure screen and the static ways to obtain them.
 * Every inflate overload reaches inflateInternal with the am300a_activity_trigger_cure layout. The
 * bind overloads attach to a view that has already been inflated. Overloads without a component
 * argument pass DataBindingUtil's default component. A subclass calls the constructor after it has
 * resolved every view and included binding, so each field is assigned once and is final
 * afterwards.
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
import com.welsanex.kangfu.ui.widget.emgview.EMGView;

public abstract class Am300aActivityTriggerCureBinding extends ViewDataBinding {
  @NonNull
  public final TextView am300AChannelAColor;

  @NonNull
  public final TextView am300AChannelBColor;

  @NonNull
  public final View am300ALine;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ConstraintLayout clStimulusIntensity;

  @NonNull
  public final EMGView emgView;

  /**
   * These two fields are separate bindings for two includes of the same adjust-value layout, told
   * apart only by field name.
   */
  @NonNull
  public final Am300aLayoutAdjustValueBinding layoutAdjustValueA;

  @NonNull
  public final Am300aLayoutAdjustValueBinding layoutAdjustValueB;

  /**
   * The included layouts are exposed as their own binding objects rather than as views, so callers
   * reach their inner views through these fields.
   */
  @NonNull
  public final Am300aLayoutCureTimerBinding layoutCureTimer;

  @NonNull
  public final Am300aLayoutHeadBinding layoutHead;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvChannelStatus;

  @NonNull
  public final TextView tvEmgA;

  @NonNull
  public final TextView tvEmgATitle;

  @NonNull
  public final TextView tvEmgB;

  @NonNull
  public final TextView tvEmgBTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes straight
   * to ViewDataBinding along with the root.
   */
  protected Am300aActivityTriggerCureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView am300AChannelAColor, TextView am300AChannelBColor,
      View am300ALine, TextView btnStart, ConstraintLayout clStimulusIntensity,
      EMGView emgView, Am300aLayoutAdjustValueBinding layoutAdjustValueA,
      Am300aLayoutAdjustValueBinding layoutAdjustValueB, Am300aLayoutCureTimerBinding layoutCureTimer,
      Am300aLayoutHeadBinding layoutHead, View line1, View line2, TextView tvA, TextView tvB,
      TextView tvChannelStatus, TextView tvEmgA, TextView tvEmgATitle, TextView tvEmgB,
      TextView tvEmgBTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.am300AChannelAColor = am300AChannelAColor;
    this.am300AChannelBColor = am300AChannelBColor;
    this.am300ALine = am300ALine;
    this.btnStart = btnStart;
    this.clStimulusIntensity = clStimulusIntensity;
    this.emgView = emgView;
    this.layoutAdjustValueA = layoutAdjustValueA;
    this.layoutAdjustValueB = layoutAdjustValueB;
    this.layoutCureTimer = layoutCureTimer;
    this.layoutHead = layoutHead;
    this.line1 = line1;
    this.line2 = line2;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvChannelStatus = tvChannelStatus;
    this.tvEmgA = tvEmgA;
    this.tvEmgATitle = tvEmgATitle;
    this.tvEmgB = tvEmgB;
    this.tvEmgBTitle = tvEmgBTitle;
  }

  @NonNull
  public static Am300aActivityTriggerCureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated layout is
    // added to root. When it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivityTriggerCureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is cast to this type.
    return ViewDataBinding.<Am300aActivityTriggerCureBinding>inflateInternal(inflater, R.layout.am300a_activity_trigger_cure, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aActivityTriggerCureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivityTriggerCureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<Am300aActivityTriggerCureBinding>inflateInternal(inflater, R.layout.am300a_activity_trigger_cure, null, false, component);
  }

  public static Am300aActivityTriggerCureBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aActivityTriggerCureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if the view was inflated from this layout, because the layout id selects
    // which binding is created for the view.
    return (Am300aActivityTriggerCureBinding)bind(component, view, R.layout.am300a_activity_trigger_cure);
  }
}
