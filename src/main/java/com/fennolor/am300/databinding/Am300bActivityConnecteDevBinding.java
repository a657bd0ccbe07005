/*
 * Abstract data-binding holder for am300b_activity_connecte_dev with six typed views. A concrete
 * subclass resolves them and hands them to the protected constructor. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads end in ViewDataBinding's
 * bind with the same id. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennolor.am300.R;
import com.welsanex.module_common.view.CommonToolbar;

/** Data-binding holder for am300b_activity_connecte_dev: device model, serial number, version with its update mark, and the disconnect button. */
public abstract class Am300bActivityConnecteDevBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbar commonToolbar;

  @NonNull
  public final Button connectionDeviceBtn;

  @NonNull
  public final TextView tvDeviceModuleMsg;

  @NonNull
  public final TextView tvHwVersionMsg;

  /**
   * Its name ties it to the version text rather than the model or serial number.
   */
  @NonNull
  public final TextView tvNewSymbolHwVersion;

  @NonNull
  public final TextView tvSeriesNumMsg;

  /**
   * The parameter order is alphabetical by field name (toolbar, button, model, version, version
   * mark, serial), not the order of the views in the layout, so a subclass must pass its views in
   * exactly this sequence.
   */
  protected Am300bActivityConnecteDevBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonToolbar commonToolbar, Button connectionDeviceBtn, TextView tvDeviceModuleMsg, TextView tvHwVersionMsg, TextView tvNewSymbolHwVersion, TextView tvSeriesNumMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.connectionDeviceBtn = connectionDeviceBtn;
    this.tvDeviceModuleMsg = tvDeviceModuleMsg;
    this.tvHwVersionMsg = tvHwVersionMsg;
    this.tvNewSymbolHwVersion = tvNewSymbolHwVersion;
    this.tvSeriesNumMsg = tvSeriesNumMsg;
  }

  @NonNull
  public static Am300bActivityConnecteDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Am300bActivityConnecteDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<Am300bActivityConnecteDevBinding>inflateInternal(inflater, R.layout.am300b_activity_connecte_dev, root, attachToRoot, component);
  }

  @NonNull
  public static Am300bActivityConnecteDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Am300bActivityConnecteDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<Am300bActivityConnecteDevBinding>inflateInternal(inflater, R.layout.am300b_activity_connecte_dev, null, false, component);
  }

  public static Am300bActivityConnecteDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300bActivityConnecteDevBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view bound under am300b_activity_connecte_dev.
    return (Am300bActivityConnecteDevBinding)bind(component, view, R.layout.am300b_activity_connecte_dev);
  }
}
