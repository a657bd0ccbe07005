/*
 * Holds typed references to the two views of the am300b_activity_postpartum_custom layout, a
 * RecyclerView and a CommonToolbar. It creates that holder by inflating the layout or by attaching
 * to an existing root view. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.am300.R;
import com.welsanex.module_common.view.CommonToolbar;

public abstract class Am300bActivityPostpartumCustomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView am300bPostpartumCourseRv;

  @NonNull
  public final CommonToolbar customCourseTb;

  /**
   * The parameters come in alphabetical field order, so the RecyclerView comes before the toolbar
   * even though the toolbar has the lower slot in the subclass.
   */
  protected Am300bActivityPostpartumCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView am300bPostpartumCourseRv, CommonToolbar customCourseTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.am300bPostpartumCourseRv = am300bPostpartumCourseRv;
    this.customCourseTb = customCourseTb;
  }

  @NonNull
  public static Am300bActivityPostpartumCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Am300bActivityPostpartumCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation and the choice of binding class go by
    // R.layout.am300b_activity_postpartum_custom.
    return ViewDataBinding.<Am300bActivityPostpartumCustomBinding>inflateInternal(inflater, R.layout.am300b_activity_postpartum_custom, root, attachToRoot, component);
  }

  @NonNull
  public static Am300bActivityPostpartumCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the returned view is detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Am300bActivityPostpartumCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag make this overload return a detached view.
    return ViewDataBinding.<Am300bActivityPostpartumCustomBinding>inflateInternal(inflater, R.layout.am300b_activity_postpartum_custom, null, false, component);
  }

  public static Am300bActivityPostpartumCustomBinding bind(@NonNull View view) {
    // The view must be the root of an inflated am300b_activity_postpartum_custom layout, because
    // the lookup goes by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300bActivityPostpartumCustomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Am300bActivityPostpartumCustomBinding)bind(component, view, R.layout.am300b_activity_postpartum_custom);
  }
}
