/*
 * Exposes the two image buttons and the value text of the am300a_layout_adjust_value layout as
 * public fields, using the data-binding runtime. The inflate overloads create the view tree and
 * bind attaches to one that already exists. Both routes hand the layout id to ViewDataBinding,
 * which creates the matching binding and fills the three fields through the protected constructor.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.am300a.R;
public abstract class Am300aLayoutAdjustValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLower;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvValue;

  protected Am300aLayoutAdjustValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLower,
      ImageView ivPlus,
      TextView tvValue) {
    // The ViewDataBinding constructor receives only the component, the root and the count of
    // observed fields, and the views are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLower = ivLower;
    this.ivPlus = ivPlus;
    this.tvValue = tvValue;
  }

  @NonNull
  public static Am300aLayoutAdjustValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the component registered with DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aLayoutAdjustValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the inflated tree to root. Otherwise root only shapes the
    // layout parameters.
    return ViewDataBinding.<Am300aLayoutAdjustValueBinding>inflateInternal(inflater, R.layout.am300a_layout_adjust_value, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aLayoutAdjustValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aLayoutAdjustValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the tree is returned unattached and without parent
    // layout parameters.
    return ViewDataBinding.<Am300aLayoutAdjustValueBinding>inflateInternal(inflater, R.layout.am300a_layout_adjust_value, null, false, component);
  }

  public static Am300aLayoutAdjustValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aLayoutAdjustValueBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding resolves the binding from this layout id, and the result is cast to this
    // abstract type.
    return (Am300aLayoutAdjustValueBinding)bind(component, view, R.layout.am300a_layout_adjust_value);
  }
}
