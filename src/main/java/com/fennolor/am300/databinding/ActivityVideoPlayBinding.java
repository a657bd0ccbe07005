/*
 * Abstract data-binding holder for activity_video_play that exposes the StandardGSYVideoPlayer
 * gsyVv and the CommonToolbar trainTbs. A concrete subclass resolves both views and passes them
 * through the protected constructor. The inflate overloads route to
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads route to
 * ViewDataBinding's bind. Where no component is given, DataBindingUtil's default component is
 * used.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennolor.am300.R;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer gsyVv;

  @NonNull
  public final com.welsanex.module_common.view.CommonToolbar trainTbs;

  /**
   * The player comes before the toolbar in this parameter list, so a subclass must pass them in
   * this order, whatever their slots in the layout.
   */
  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer gsyVv, com.welsanex.module_common.view.CommonToolbar trainTbs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gsyVv = gsyVv;
    this.trainTbs = trainTbs;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view is left detached with no parent, so the caller must attach it.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view bound under activity_video_play, since the lookup uses
    // that layout id.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
