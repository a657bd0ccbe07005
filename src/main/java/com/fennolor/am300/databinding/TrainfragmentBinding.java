/*
 * Declares the data-binding holder for the trainfragment layout, exposing a LoadingLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView as public final fields. The class is abstract:
 * its inflate and bind factories hand the layout id to ViewDataBinding, which builds the concrete
 * binding registered for that layout. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated Object-typed forms, which make
 * the library call.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.am300.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class TrainfragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RecyclerView rcEvaluation;

  @NonNull
  public final SmartRefreshLayout srEvaluation;

  @NonNull
  public final TextView tvTimesTip;

  /**
   * Receives views already resolved by the concrete subclass; the component, root and local field
   * count pass to the ViewDataBinding base unchanged.
   */
  protected TrainfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loading, RecyclerView rcEvaluation, SmartRefreshLayout srEvaluation,
      TextView tvTimesTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rcEvaluation = rcEvaluation;
    this.srEvaluation = srEvaluation;
    this.tvTimesTip = tvTimesTip;
  }

  @NonNull
  public static TrainfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was registered with DataBindingUtil, and may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TrainfragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates detached, with no parent and no attachment, then returns the binding typed as this
    // class.
    return ViewDataBinding.<TrainfragmentBinding>inflateInternal(inflater, R.layout.trainfragment, null, false, bindingComponent);
  }

  @NonNull
  public static TrainfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag as given, only adding the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TrainfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Attachment to root is handled inside the library's inflation call, unlike the view-binding
    // holders that call addView themselves.
    return ViewDataBinding.<TrainfragmentBinding>inflateInternal(inflater, R.layout.trainfragment, root, attachToRoot, bindingComponent);
  }

  public static TrainfragmentBinding bind(@NonNull View view) {
    // Works only for a view inflated from trainfragment, because the layout id selects the binding
    // to create.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TrainfragmentBinding bind(@NonNull View view, Object bindingComponent) {
    // Narrows the general ViewDataBinding returned by the base bind to this type.
    return (TrainfragmentBinding)bind(bindingComponent, view, R.layout.trainfragment);
  }
}
