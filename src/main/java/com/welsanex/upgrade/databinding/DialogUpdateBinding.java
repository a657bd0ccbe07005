/*
 * Declares the typed view handles for the dialog_update layout and the static entry points that
 * produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout.
 * bind hands an existing view to the mapper lookup for the same layout. The concrete subclass
 * fills the six view fields through the constructor.
 */
package com.welsanex.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.upgrade.R;

public abstract class DialogUpdateBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once in the constructor, from the slots the subclass maps.
   */
  @NonNull
  public final TextView dialogNegative;

  @NonNull
  public final TextView dialogPositive;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionTip;

  /**
   * Passes the local field count to the base class and stores each view. There is no view model
   * field here.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogNegative, TextView dialogPositive, ImageView ivGuide, TextView tvContent,
      TextView tvTitle, TextView tvVersionTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogNegative = dialogNegative;
    this.dialogPositive = dialogPositive;
    this.ivGuide = ivGuide;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVersionTip = tvVersionTip;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. attachToRoot decides whether the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the mapper returns a DialogUpdateBinding for this layout. A view
    // without the expected tag makes the mapper throw.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
