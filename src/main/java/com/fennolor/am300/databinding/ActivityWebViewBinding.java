/*
 * Gives typed access to the toolbar trainTbs and the ImageView ivProduct of activity_web_view. A
 * concrete subclass passes both views into the protected constructor. Each inflate overload
 * funnels into ViewDataBinding.inflateInternal with this layout id, and each bind overload into
 * ViewDataBinding's bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennolor.am300.R;
import com.welsanex.module_common.view.CommonToolbar;

/** Data binding base for layout/activity_web_view, in the data binding compiler's generated form. */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbar trainTbs;

  @NonNull
  public final ImageView ivProduct;

  /**
   * The order is toolbar first, then image; the subclass constructor must follow it.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonToolbar trainTbs, ImageView ivProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainTbs = trainTbs;
    this.ivProduct = ivProduct;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, attachToRoot controls whether the inflated view becomes its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to inflateInternal.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view comes back detached.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was bound under activity_web_view, because the lookup is keyed
    // by that layout id.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
