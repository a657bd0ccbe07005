/*
 * Gives typed access to the two image views of the am300a_dialog_stimulate layout through the
 * data-binding runtime. Callers either inflate the layout with an inflate overload or attach to a
 * view that is already inflated with bind. Both paths go through ViewDataBinding, which builds the
 * concrete binding for the layout id and passes the views it found to the protected constructor.
 * The constructor stores those views in the public final fields.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.am300a.R;
public abstract class Am300aDialogStimulateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCommonPaster;

  @NonNull
  public final ImageView ivDialogClose;

  protected Am300aDialogStimulateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCommonPaster,
      ImageView ivDialogClose) {
    // The parent stores the component and the root first, and the view fields are set only after
    // it returns, so they are still null while the ViewDataBinding constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommonPaster = ivCommonPaster;
    this.ivDialogClose = ivDialogClose;
  }

  @NonNull
  public static Am300aDialogStimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and it is null when
    // nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aDialogStimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<Am300aDialogStimulateBinding>inflateInternal(inflater, R.layout.am300a_dialog_stimulate, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aDialogStimulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aDialogStimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return ViewDataBinding.<Am300aDialogStimulateBinding>inflateInternal(inflater, R.layout.am300a_dialog_stimulate, null, false, component);
  }

  public static Am300aDialogStimulateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aDialogStimulateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding runtime which binding class to build for the view, and
    // the result is cast to this type.
    return (Am300aDialogStimulateBinding)bind(component, view, R.layout.am300a_dialog_stimulate);
  }
}
