/*
 * Holds a RecyclerView, rvCoursetype, and a CommonToolbar, trainTb, from
 * am300a_activity_course_type, and creates the binding by inflating that layout or by binding an
 * inflated root. Overloads without a component pass DataBindingUtil's default component on to
 * deprecated overloads, which hand this layout's ID to ViewDataBinding.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.fennolor.am300a.common.view.CommonToolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.am300a.R;
public abstract class Am300aActivityCourseTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCoursetype;

  @NonNull
  public final CommonToolbar trainTb;

  /**
   * rvCoursetype comes before trainTb, matching slots 1 and 2 in the subclass's bindings array.
   */
  protected Am300aActivityCourseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCoursetype,
      CommonToolbar trainTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCoursetype = rvCoursetype;
    this.trainTb = trainTb;
  }

  @NonNull
  public static Am300aActivityCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivityCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachment flag go to the inflater unchanged, and attachToRoot has an effect only
    // when root is non-null.
    return ViewDataBinding.<Am300aActivityCourseTypeBinding>inflateInternal(inflater, R.layout.am300a_activity_course_type, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aActivityCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivityCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached, so the caller must add getRoot() to a window or container.
    return ViewDataBinding.<Am300aActivityCourseTypeBinding>inflateInternal(inflater, R.layout.am300a_activity_course_type, null, false, component);
  }

  public static Am300aActivityCourseTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aActivityCourseTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // This expects the root of this layout, and the layout ID selects which binding the base bind
    // creates.
    return (Am300aActivityCourseTypeBinding)bind(component, view, R.layout.am300a_activity_course_type);
  }
}
