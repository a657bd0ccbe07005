/*
 * Holds typed references to the views of the activity_am300b_game layout and offers the static
 * ways to create one. Every inflate and bind path ends in a ViewDataBinding helper called with
 * that layout id. The subclass it returns fills the eight view fields through the protected
 * constructor.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennolor.am300.R;
import ezy.ui.layout.LoadingLayout;

/** Data-binding holder for activity_am300b_game: the game container, course name, EMG value, probe tip, duration field, start/stop buttons and the loading overlay. */
public abstract class ActivityAm300bGameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final EditText etCureTime;

  @NonNull
  public final FrameLayout flContainers;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvEmgA;

  @NonNull
  public final TextView tvProbeTip;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The view arguments arrive in the
   * order the subclass reads them from its mapped bindings.
   */
  protected ActivityAm300bGameBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnStart, Button btnStop, EditText etCureTime, FrameLayout flContainers, LoadingLayout loading, TextView tvCourseName, TextView tvEmgA, TextView tvProbeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.etCureTime = etCureTime;
    this.flContainers = flContainers;
    this.loading = loading;
    this.tvCourseName = tvCourseName;
    this.tvEmgA = tvEmgA;
    this.tvProbeTip = tvProbeTip;
  }

  /**
   * Uses the app-wide default binding component, and with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityAm300bGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAm300bGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAm300bGameBinding>inflateInternal(inflater, R.layout.activity_am300b_game, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityAm300bGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAm300bGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAm300bGameBinding>inflateInternal(inflater, R.layout.activity_am300b_game, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityAm300bGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAm300bGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The library helper returns a general ViewDataBinding for the layout id, hence the cast.
    return (ActivityAm300bGameBinding)bind(component, view, R.layout.activity_am300b_game);
  }
}
