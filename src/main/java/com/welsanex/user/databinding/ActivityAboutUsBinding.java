/*
 * Typed access to the activity_about_us layout: nine view handles plus an AboutUsViewModel slot.
 * Callers inflate or bind through the static methods, which pass a binding component to
 * ViewDataBinding. They rely on the concrete subclass for the view wiring, the setViewModel
 * storage and the rebinding logic. getViewModel reads the protected field that the subclass setter
 * writes.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.user.R;
import com.welsanex.user.vm.AboutUsViewModel;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  /**
   * Each view field is final and is filled once by the constructor, from the subclass's slot
   * mapping.
   */
  @NonNull
  public final ConstraintLayout clOfficialWebsite;

  @NonNull
  public final ConstraintLayout clProductInfo;

  @NonNull
  public final TextView tvAppVersionValue;

  @NonNull
  public final TextView tvContractUsValue;

  @NonNull
  public final TextView tvContractUsphoneValue;

  @NonNull
  public final TextView tvNewSymbolAppVersion;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvResgit;

  @NonNull
  public final TextView tvTopVersion;

  @Bindable
  protected AboutUsViewModel mViewModel;

  /**
   * The local field count goes to the base class, and the nine views arrive in the order the
   * subclass lists them.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clOfficialWebsite, ConstraintLayout clProductInfo, TextView tvAppVersionValue, TextView tvContractUsValue, TextView tvContractUsphoneValue, TextView tvNewSymbolAppVersion, TextView tvPrivate, TextView tvResgit, TextView tvTopVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOfficialWebsite = clOfficialWebsite;
    this.clProductInfo = clProductInfo;
    this.tvAppVersionValue = tvAppVersionValue;
    this.tvContractUsValue = tvContractUsValue;
    this.tvContractUsphoneValue = tvContractUsphoneValue;
    this.tvNewSymbolAppVersion = tvNewSymbolAppVersion;
    this.tvPrivate = tvPrivate;
    this.tvResgit = tvResgit;
    this.tvTopVersion = tvTopVersion;
  }

  public abstract void setViewModel(@Nullable AboutUsViewModel viewModel);

  @Nullable
  public AboutUsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout, inflated with no parent and not attached.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the mapper returning this binding type for activity_about_us.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
