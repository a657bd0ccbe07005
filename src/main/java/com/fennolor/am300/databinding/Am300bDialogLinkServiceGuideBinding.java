/*
 * Declares the two ImageViews of am300b_dialog_link_service_guide for data binding, plus the
 * static entry points that produce a binding for that layout. Each inflate and bind overload
 * without a component argument fills in DataBindingUtil's default component and forwards to a
 * deprecated overload that takes one. Those overloads call ViewDataBinding.inflateInternal or bind
 * with the layout id, and the data binding library supplies the concrete binding for that id.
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

/** Data binding base for layout/am300b_dialog_link_service_guide, in the data binding compiler's generated form. */
public abstract class Am300bDialogLinkServiceGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivKnown;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected Am300bDialogLinkServiceGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGuide, ImageView ivKnown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuide = ivGuide;
    this.ivKnown = ivKnown;
  }

  @NonNull
  public static Am300bDialogLinkServiceGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through to the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Am300bDialogLinkServiceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300bDialogLinkServiceGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am300bDialogLinkServiceGuideBinding>inflateInternal(inflater, R.layout.am300b_dialog_link_service_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Am300bDialogLinkServiceGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Am300bDialogLinkServiceGuideBinding>inflateInternal(inflater, R.layout.am300b_dialog_link_service_guide, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view should come from this layout, because the
   * result is cast to this type.
   */
  public static Am300bDialogLinkServiceGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300bDialogLinkServiceGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to build for the view, and the cast
    // narrows the returned ViewDataBinding.
    return (Am300bDialogLinkServiceGuideBinding)bind(component, view, R.layout.am300b_dialog_link_service_guide);
  }
}
