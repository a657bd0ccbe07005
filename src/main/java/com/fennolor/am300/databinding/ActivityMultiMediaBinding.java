/*
 * Holds the multimedia screen's toolbar and RecyclerView and offers the static entry points that
 * create or attach such a binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_multi_media, and both bind overloads go through the inherited bind with
 * the same layout id. The overloads without a component argument fill in DataBindingUtil's default
 * component. The constructor is protected, so instances come from a subclass that supplies the two
 * views it has already found.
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

/** Data-binding holder for activity_multi_media: a toolbar over the game list. */
public abstract class ActivityMultiMediaBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbar cbBar;

  @NonNull
  public final RecyclerView rvGame;

  protected ActivityMultiMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonToolbar cbBar, RecyclerView rvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBar = cbBar;
    this.rvGame = rvGame;
  }

  @NonNull
  public static ActivityMultiMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMultiMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityMultiMediaBinding>inflateInternal(inflater, R.layout.activity_multi_media, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMultiMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root gets no parent-derived layout parameters until
    // it is placed somewhere.
    return ViewDataBinding.<ActivityMultiMediaBinding>inflateInternal(inflater, R.layout.activity_multi_media, null, false, component);
  }

  public static ActivityMultiMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for this layout id, and the cast assumes it is
    // this type.
    return (ActivityMultiMediaBinding)bind(component, view, R.layout.activity_multi_media);
  }
}
