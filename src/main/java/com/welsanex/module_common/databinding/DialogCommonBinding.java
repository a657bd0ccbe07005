/*
 * Abstract data-binding base for the dialog_common layout, exposing its id-bearing views as
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal, and bind goes through
 * ViewDataBinding.bind. Both rely on the registered mapper, which checks the root tag and builds
 * DialogCommonBindingImpl. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.welsanex.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsanex.module_common.R;

public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final TextView dialogLine;

  @NonNull
  public final TextView dialogNegative;

  @NonNull
  public final TextView dialogPositive;

  @NonNull
  public final TextView dialogTips;

  @NonNull
  public final ImageView dialogTipsImg;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivDialogCancel;

  /**
   * Subclasses pass in the views taken from the bound layout. _localFieldCount is the number of
   * observable fields watched, and DialogCommonBindingImpl passes 0.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dialogContainer, TextView dialogLine, TextView dialogNegative,
      TextView dialogPositive, TextView dialogTips, ImageView dialogTipsImg, TextView dialogTitle,
      ImageView ivDialogCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContainer = dialogContainer;
    this.dialogLine = dialogLine;
    this.dialogNegative = dialogNegative;
    this.dialogPositive = dialogPositive;
    this.dialogTips = dialogTips;
    this.dialogTipsImg = dialogTipsImg;
    this.dialogTitle = dialogTitle;
    this.ivDialogCancel = ivDialogCancel;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves the result unattached. With a non-null root and attachToRoot false, the
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper creates DialogCommonBindingImpl for this layout id. A view
    // whose tag is not "layout/dialog_common_0" makes the mapper throw IllegalArgumentException
    // instead.
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}
