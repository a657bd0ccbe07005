/*
 * Abstract data-binding class for the record fragment layout, exposing a radio group with one
 * radio button, an upload image and a fragment container. Its static inflate and bind methods all
 * resolve R.layout.am300a_fragment_record through ViewDataBinding. The variants without a
 * component fill in DataBindingUtil's default component before delegating.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.welsanex.am300a.R;

public abstract class Am300aFragmentRecordBinding extends ViewDataBinding {
  /**
   * This container is where the record screen's child fragment content is placed.
   */
  @NonNull
  public final FragmentContainerView am300aFlContainer;

  @NonNull
  public final ImageView btnTvUpload;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioGroup rg;

  /**
   * Subclasses supply the views already cast to these types; the Impl passes 0 observed fields.
   */
  protected Am300aFragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView am300aFlContainer, ImageView btnTvUpload, RadioButton rb1,
      RadioGroup rg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.am300aFlContainer = am300aFlContainer;
    this.btnTvUpload = btnTvUpload;
    this.rb1 = rb1;
    this.rg = rg;
  }

  @NonNull
  public static Am300aFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding here keeps both paths on one layout id and one component choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am300aFragmentRecordBinding>inflateInternal(inflater, R.layout.am300a_fragment_record, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aFragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns an unattached view, so the caller must add it to a parent.
    return ViewDataBinding.<Am300aFragmentRecordBinding>inflateInternal(inflater, R.layout.am300a_fragment_record, null, false, component);
  }

  public static Am300aFragmentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aFragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a subclass of this type.
    return (Am300aFragmentRecordBinding)bind(component, view, R.layout.am300a_fragment_record);
  }
}
