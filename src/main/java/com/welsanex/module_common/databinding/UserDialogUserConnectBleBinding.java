/*
 * Abstract data-binding base for the user_dialog_user_connect_ble layout, holding an ImageView, a
 * plain View and three TextViews. Inflating goes through ViewDataBinding.inflateInternal and
 * binding through ViewDataBinding.bind. Both rely on the registered mapper to check the
 * "layout/user_dialog_user_connect_ble_0" root tag and construct
 * UserDialogUserConnectBleBindingImpl. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.welsanex.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsanex.module_common.R;

public abstract class UserDialogUserConnectBleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogBleImage;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dialogLine;

  @NonNull
  public final TextView dialogNegative;

  @NonNull
  public final TextView dialogTips;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Called by the Impl subclass with views taken from the mapped layout; _localFieldCount sizes
   * the table of observed fields.
   */
  protected UserDialogUserConnectBleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dialogBleImage, View dialogLine, TextView dialogNegative,
      TextView dialogTips, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBleImage = dialogBleImage;
    this.dialogLine = dialogLine;
    this.dialogNegative = dialogNegative;
    this.dialogTips = dialogTips;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static UserDialogUserConnectBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogUserConnectBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the view is added to root; either way the result
    // is the binding, not root.
    return ViewDataBinding.<UserDialogUserConnectBleBinding>inflateInternal(inflater, R.layout.user_dialog_user_connect_ble, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogUserConnectBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogUserConnectBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDialogUserConnectBleBinding>inflateInternal(inflater, R.layout.user_dialog_user_connect_ble, null, false, component);
  }

  @NonNull
  public static UserDialogUserConnectBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogUserConnectBleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper builds UserDialogUserConnectBleBindingImpl for this id. A
    // view with another tag makes the mapper throw IllegalArgumentException.
    return (UserDialogUserConnectBleBinding)bind(component, view, R.layout.user_dialog_user_connect_ble);
  }
}
