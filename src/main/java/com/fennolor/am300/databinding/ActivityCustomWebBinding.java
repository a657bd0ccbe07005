/*
 * Holds the toolbar, web view and video container of activity_custom_web and offers the static
 * ways to create the binding. Every path reaches a ViewDataBinding helper with that layout id. The
 * concrete subclass fills the three fields through the protected constructor.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennolor.am300.R;
import com.welsanex.module_common.view.CommonToolbar;

/** Data binding base for layout/activity_custom_web, in the data binding compiler's generated form. */
public abstract class ActivityCustomWebBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbar trainTbs;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the views must be passed in the order
   * toolbar, web view, video frame.
   */
  protected ActivityCustomWebBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonToolbar trainTbs, WebView webView, FrameLayout flVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainTbs = trainTbs;
    this.webView = webView;
    this.flVideo = flVideo;
  }

  /**
   * Uses the default binding component, and with attachToRoot true the layout is added to root.
   */
  @NonNull
  public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment, so the caller places the root view.
   */
  @NonNull
  public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomWebBinding>inflateInternal(inflater, R.layout.activity_custom_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomWebBinding>inflateInternal(inflater, R.layout.activity_custom_web, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating again.
   */
  public static ActivityCustomWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast because the helper returns a general ViewDataBinding.
    return (ActivityCustomWebBinding)bind(component, view, R.layout.activity_custom_web);
  }
}
