/*
 * Gives typed access to the two image views and two text views of the am300a_layout_cure_timer
 * layout, using the data-binding runtime. inflate creates the views from the layout and bind wraps
 * a tree that already exists. Either way ViewDataBinding produces the concrete binding for the
 * layout id, and that binding fills the four public final fields through the protected
 * constructor.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.am300a.R;
public abstract class Am300aLayoutCureTimerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCureInfo;

  @NonNull
  public final ImageView ivCureSetting;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkstatus;

  protected Am300aLayoutCureTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCureInfo,
      ImageView ivCureSetting,
      TextView tvTime,
      TextView tvWorkstatus) {
    // The view fields are assigned after the super call, so none of them is set while
    // ViewDataBinding's constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCureInfo = ivCureInfo;
    this.ivCureSetting = ivCureSetting;
    this.tvTime = tvTime;
    this.tvWorkstatus = tvWorkstatus;
  }

  @NonNull
  public static Am300aLayoutCureTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, and that component is null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aLayoutCureTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<Am300aLayoutCureTimerBinding>inflateInternal(inflater, R.layout.am300a_layout_cure_timer, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aLayoutCureTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it leads to the detached inflation below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aLayoutCureTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the returned root has no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<Am300aLayoutCureTimerBinding>inflateInternal(inflater, R.layout.am300a_layout_cure_timer, null, false, component);
  }

  public static Am300aLayoutCureTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aLayoutCureTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds, and the cast narrows the result
    // to this type.
    return (Am300aLayoutCureTimerBinding)bind(component, view, R.layout.am300a_layout_cure_timer);
  }
}
