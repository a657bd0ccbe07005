/*
 * Abstract data-binding class for the course fragment layout, exposing the toolbar, device info
 * views, refresh layout and list as final fields. The static inflate and bind methods delegate to
 * ViewDataBinding, which produces the concrete binding for R.layout.am300a_fragment_course. The
 * overloads without a component argument pass DataBindingUtil's default component and then call
 * the deprecated overloads that take one.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.am300a.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class Am300aFragmentCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView am300AHomeDevBack;

  @NonNull
  public final TextView am300AHomeDevConnectionState;

  @NonNull
  public final TextView am300AHomeDevName;

  @NonNull
  public final TextView am300AHomeDevType;

  @NonNull
  public final ImageView am300AHomeUserAvatar;

  @NonNull
  public final ConstraintLayout am300ATb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * The constructor is protected, so instances come only from a subclass. _localFieldCount sizes
   * the observed-field tracking in ViewDataBinding, and the Impl passes 0.
   */
  protected Am300aFragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView am300AHomeDevBack, TextView am300AHomeDevConnectionState, TextView am300AHomeDevName,
      TextView am300AHomeDevType, ImageView am300AHomeUserAvatar, ConstraintLayout am300ATb,
      SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.am300AHomeDevBack = am300AHomeDevBack;
    this.am300AHomeDevConnectionState = am300AHomeDevConnectionState;
    this.am300AHomeDevName = am300AHomeDevName;
    this.am300AHomeDevType = am300AHomeDevType;
    this.am300AHomeUserAvatar = am300AHomeUserAvatar;
    this.am300ATb = am300ATb;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static Am300aFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component and forwards to the four-argument overload, so both paths
    // inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, and it applies the attachToRoot
    // choice the caller made.
    return ViewDataBinding.<Am300aFragmentCourseBinding>inflateInternal(inflater, R.layout.am300a_fragment_course, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aFragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false leave the inflated view without a parent or parent layout params.
    return ViewDataBinding.<Am300aFragmentCourseBinding>inflateInternal(inflater, R.layout.am300a_fragment_course, null, false, component);
  }

  public static Am300aFragmentCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aFragmentCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the course layout, because bind resolves the
    // binding by this layout id.
    return (Am300aFragmentCourseBinding)bind(component, view, R.layout.am300a_fragment_course);
  }
}
