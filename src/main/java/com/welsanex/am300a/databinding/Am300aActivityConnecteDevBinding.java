/*
 * Holds the toolbar, the connection button and four text views of the am300a_activity_connecte_dev
 * layout, and obtains a binding either by inflating that layout or by binding an existing root.
 * Calls without a component use DataBindingUtil's default and forward to the deprecated overloads,
 * which pass R.layout.am300a_activity_connecte_dev to ViewDataBinding's inflateInternal or bind.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fennolor.am300a.common.view.CommonToolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.am300a.R;
public abstract class Am300aActivityConnecteDevBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so a binding keeps the same view
   * references for its whole lifetime.
   */
  @NonNull
  public final CommonToolbar commonToolbar;

  @NonNull
  public final TextView connectionDeviceBtn;

  @NonNull
  public final TextView tvDeviceModuleMsg;

  @NonNull
  public final TextView tvHwVersionMsg;

  @NonNull
  public final TextView tvNewSymbolHwVersion;

  @NonNull
  public final TextView tvSeriesNumMsg;

  /**
   * The argument order must match the slot order the concrete subclass reads from its bindings
   * array, with the toolbar first and tvSeriesNumMsg last.
   */
  protected Am300aActivityConnecteDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbar commonToolbar,
      TextView connectionDeviceBtn,
      TextView tvDeviceModuleMsg,
      TextView tvHwVersionMsg,
      TextView tvNewSymbolHwVersion,
      TextView tvSeriesNumMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.connectionDeviceBtn = connectionDeviceBtn;
    this.tvDeviceModuleMsg = tvDeviceModuleMsg;
    this.tvHwVersionMsg = tvHwVersionMsg;
    this.tvNewSymbolHwVersion = tvNewSymbolHwVersion;
    this.tvSeriesNumMsg = tvSeriesNumMsg;
  }

  @NonNull
  public static Am300aActivityConnecteDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is honoured here, unlike the single-argument form, which always inflates
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivityConnecteDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am300aActivityConnecteDevBinding>inflateInternal(inflater, R.layout.am300a_activity_connecte_dev, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aActivityConnecteDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivityConnecteDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // caller attaches the root.
    return ViewDataBinding.<Am300aActivityConnecteDevBinding>inflateInternal(inflater, R.layout.am300a_activity_connecte_dev, null, false, component);
  }

  public static Am300aActivityConnecteDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aActivityConnecteDevBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only on a root inflated from this layout, and the cast trusts the base bind to
    // return this layout's binding.
    return (Am300aActivityConnecteDevBinding)bind(component, view, R.layout.am300a_activity_connecte_dev);
  }
}
