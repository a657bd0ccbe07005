/*
 * Exposes the start and stop buttons, two EditTexts, a FrameLayout container and three text views
 * of am300a_activity_game, and builds the binding by inflation or by binding an existing root.
 * Overloads without a component supply DataBindingUtil's default and delegate to deprecated
 * overloads, which call ViewDataBinding with R.layout.am300a_activity_game.
 */
package com.welsanex.am300a.databinding;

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
import com.welsanex.am300a.R;
public abstract class Am300aActivityGameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final EditText etCureTime;

  @NonNull
  public final EditText etThreshold;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvEmgA;

  @NonNull
  public final TextView tvProbeTip;

  /**
   * The parameter order, btnStart through tvProbeTip, follows slots 1 to 8 of the subclass's
   * bindings array. Reordering one side without the other would put views in the wrong fields or
   * fail the casts.
   */
  protected Am300aActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStart,
      Button btnStop,
      EditText etCureTime,
      EditText etThreshold,
      FrameLayout flContainer,
      TextView tvCourseName,
      TextView tvEmgA,
      TextView tvProbeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.etCureTime = etCureTime;
    this.etThreshold = etThreshold;
    this.flContainer = flContainer;
    this.tvCourseName = tvCourseName;
    this.tvEmgA = tvEmgA;
    this.tvProbeTip = tvProbeTip;
  }

  @NonNull
  public static Am300aActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am300aActivityGameBinding>inflateInternal(inflater, R.layout.am300a_activity_game, root, attachToRoot, component);
  }

  @NonNull
  public static Am300aActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am300aActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so the caller adds getRoot() where it belongs.
    return ViewDataBinding.<Am300aActivityGameBinding>inflateInternal(inflater, R.layout.am300a_activity_game, null, false, component);
  }

  public static Am300aActivityGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am300aActivityGameBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated am300a_activity_game, because the layout ID picks which
    // binding the base bind constructs.
    return (Am300aActivityGameBinding)bind(component, view, R.layout.am300a_activity_game);
  }
}
