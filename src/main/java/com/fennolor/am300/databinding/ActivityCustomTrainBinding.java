/*
 * Holds the toolbar and list of activity_custom_train and offers the static ways to create the
 * binding. Each path calls a ViewDataBinding helper with that layout id. The concrete subclass
 * fills the two fields through the protected constructor.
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

/** Data-binding holder for activity_custom_train: a toolbar over a list. */
public abstract class ActivityCustomTrainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView customCourseRv;

  @NonNull
  public final CommonToolbar customCourseTb;

  /**
   * The argument order is list then toolbar, and the subclass passes its slot 2 and slot 1 in that
   * order.
   */
  protected ActivityCustomTrainBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView customCourseRv, CommonToolbar customCourseTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customCourseRv = customCourseRv;
    this.customCourseTb = customCourseTb;
  }

  /**
   * Uses the default binding component, and with attachToRoot true the layout is added to root.
   */
  @NonNull
  public static ActivityCustomTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomTrainBinding>inflateInternal(inflater, R.layout.activity_custom_train, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller adds the root view itself.
   */
  @NonNull
  public static ActivityCustomTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomTrainBinding>inflateInternal(inflater, R.layout.activity_custom_train, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityCustomTrainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomTrainBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast because the library helper returns a general ViewDataBinding.
    return (ActivityCustomTrainBinding)bind(component, view, R.layout.activity_custom_train);
  }
}
