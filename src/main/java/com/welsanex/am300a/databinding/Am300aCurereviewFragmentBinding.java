/*
 * Declares the typed view fields of the cure review fragment layout: a loading container, a list
 * and a refresh container. It also provides the static ways to obtain a binding. Every inflate
 * overload reaches inflateInternal with the am300a_curereview_fragment layout. The bind overloads
 * attach to a view that has already been inflated. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.am300a.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class Am300aCurereviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout ezLoading;

  @NonNull
  public final RecyclerView rvCoursetype;

  @NonNull
  public final SmartRefreshLayout srRecord;

  /**
   * A subclass calls this after resolving each view. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected Am300aCurereviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout ezLoading, RecyclerView rvCoursetype,
      SmartRefreshLayout srRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ezLoading = ezLoading;
    this.rvCoursetype = rvCoursetype;
    this.srRecord = srRecord;
  }

  @NonNull
  public static Am300aCurereviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated layout is
    // added to root. When it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aCurereviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am300aCurereviewFragmentBinding>inflateInternal(inflater, R.layout.am300a_curereview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aCurereviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aCurereviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<Am300aCurereviewFragmentBinding>inflateInternal(inflater, R.layout.am300a_curereview_fragment, null, false, component);
  }

  public static Am300aCurereviewFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aCurereviewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if the view was inflated from this layout, because the layout id selects
    // which binding is created for the view.
    return (Am300aCurereviewFragmentBinding)bind(component, view, R.layout.am300a_curereview_fragment);
  }
}
