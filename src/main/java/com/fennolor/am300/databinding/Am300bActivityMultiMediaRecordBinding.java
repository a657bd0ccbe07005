/*
 * Holds typed references to the twelve views of the am300b_activity_multi_media_record layout and
 * offers static ways to create that holder, either by inflating the layout or by attaching to an
 * already inflated root view. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload hands the layout resource id to ViewDataBinding. The view fields are public and final
 * and are set once in the protected constructor, so callers reach the views directly after
 * creation without any further lookup.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.am300.R;
import com.google.android.material.tabs.TabLayout;
import com.welsanex.module_common.view.CommonToolbar;

/**
 * Abstract because the view instances come from Am300bActivityMultiMediaRecordBindingImpl, which
 * finds them in the layout and passes them to the constructor.
 */
public abstract class Am300bActivityMultiMediaRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView am300bImageview;

  @NonNull
  public final Button btnGameHistoryJump;

  @NonNull
  public final CommonToolbar cbBar;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final ImageView imgNoDataBg;

  @NonNull
  public final ImageView ivTabBg;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TabLayout tlMedia;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvTime;

  /**
   * The view arguments come in alphabetical field order, not in layout order, so a subclass must
   * match each parameter to its view by position. _localFieldCount goes to ViewDataBinding
   * unchanged; the subclass passes 0.
   */
  protected Am300bActivityMultiMediaRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView am300bImageview, Button btnGameHistoryJump,
      CommonToolbar cbBar, ConstraintLayout clData, ConstraintLayout clEmpty, ImageView imgNoData,
      ImageView imgNoDataBg, ImageView ivTabBg, RecyclerView rvData, TabLayout tlMedia,
      TextView tvGrade, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.am300bImageview = am300bImageview;
    this.btnGameHistoryJump = btnGameHistoryJump;
    this.cbBar = cbBar;
    this.clData = clData;
    this.clEmpty = clEmpty;
    this.imgNoData = imgNoData;
    this.imgNoDataBg = imgNoDataBg;
    this.ivTabBg = ivTabBg;
    this.rvData = rvData;
    this.tlMedia = tlMedia;
    this.tvGrade = tvGrade;
    this.tvTime = tvTime;
  }

  @NonNull
  public static Am300bActivityMultiMediaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go through unchanged to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Am300bActivityMultiMediaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of binding class both go by
    // R.layout.am300b_activity_multi_media_record; the type argument only fixes the declared
    // return type.
    return ViewDataBinding.<Am300bActivityMultiMediaRecordBinding>inflateInternal(inflater, R.layout.am300b_activity_multi_media_record, root, attachToRoot, component);
  }

  @NonNull
  public static Am300bActivityMultiMediaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the returned root view is detached and has no parent layout parameters;
    // the caller must attach it, for example through setContentView with getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Am300bActivityMultiMediaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent with attachToRoot false is what makes this overload return a detached
    // view.
    return ViewDataBinding.<Am300bActivityMultiMediaRecordBinding>inflateInternal(inflater, R.layout.am300b_activity_multi_media_record, null, false, component);
  }

  public static Am300bActivityMultiMediaRecordBinding bind(@NonNull View view) {
    // The view must be the root of an inflated am300b_activity_multi_media_record layout, because
    // the lookup goes by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300bActivityMultiMediaRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding found for this layout id is this type.
    return (Am300bActivityMultiMediaRecordBinding)bind(component, view, R.layout.am300b_activity_multi_media_record);
  }
}
