/*
 * Abstract binding for the loading-dialog layout that holds its two views;
 * DialogViewLoadingBindingImpl finds them and passes them to this constructor.
 */
package com.lib.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for R.layout.dialog_view_loading: the spinner image and the tip line.
 */
public abstract class DialogViewLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0.
   */
  protected DialogViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
  }
}
