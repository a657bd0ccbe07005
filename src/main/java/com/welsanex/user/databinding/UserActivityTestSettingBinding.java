/*
 * Wraps the inflated test-setting layout and holds typed references to its toolbar, two radio
 * groups, the radio buttons, a save button and two text views. A caller either inflates the layout
 * through one of the two inflate overloads or passes an already inflated view to bind. Both paths
 * end in bind, which looks up every child by id and hands them, with the root, to the private
 * constructor. Once built, the object only hands out the same view references; it keeps no other
 * state and does no work on the views.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welsanex.module_common.view.CommonToolbar;
import com.welsanex.user.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is already
 * non-null when a caller sees it.
 */
public final class UserActivityTestSettingBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbar userCommontoolbar;

  @NonNull
  public final RadioButton userEvBeta;

  @NonNull
  public final RadioButton userEvRelease;

  @NonNull
  public final RadioGroup userEvRg;

  @NonNull
  public final RadioButton userEvTest;

  @NonNull
  public final Button userSave;

  @NonNull
  public final TextView userTextview2;

  @NonNull
  public final TextView userTextview3;

  @NonNull
  public final RadioButton userTime1Minute;

  @NonNull
  public final RadioButton userTime2Minute;

  @NonNull
  public final RadioButton userTime5Minute;

  @NonNull
  public final RadioButton userTimeDefault;

  @NonNull
  public final RadioGroup userTimeRg;

  /**
   * Only stores the references; bind has already checked each one, so nothing here checks for null
   * again.
   */
  private UserActivityTestSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbar userCommontoolbar, @NonNull RadioButton userEvBeta,
      @NonNull RadioButton userEvRelease, @NonNull RadioGroup userEvRg,
      @NonNull RadioButton userEvTest, @NonNull Button userSave, @NonNull TextView userTextview2,
      @NonNull TextView userTextview3, @NonNull RadioButton userTime1Minute,
      @NonNull RadioButton userTime2Minute, @NonNull RadioButton userTime5Minute,
      @NonNull RadioButton userTimeDefault, @NonNull RadioGroup userTimeRg) {
    this.rootView = rootView;
    this.userCommontoolbar = userCommontoolbar;
    this.userEvBeta = userEvBeta;
    this.userEvRelease = userEvRelease;
    this.userEvRg = userEvRg;
    this.userEvTest = userEvTest;
    this.userSave = userSave;
    this.userTextview2 = userTextview2;
    this.userTextview3 = userTextview3;
    this.userTime1Minute = userTime1Minute;
    this.userTime2Minute = userTime2Minute;
    this.userTime5Minute = userTime5Minute;
    this.userTimeDefault = userTimeDefault;
    this.userTimeRg = userTimeRg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityTestSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityTestSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A parent, when given, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.user_activity_test_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityTestSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Views are checked in a fixed order. For example, if both user_ev_beta and user_save are
    // absent, the break happens at user_ev_beta and only that id is reported.
    missingId: {
      id = R.id.user_commontoolbar;
      // findViewById searches the root and all its descendants. The result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException instead of
      // reaching the null check.
      CommonToolbar userCommontoolbar = rootView.findViewById(id);
      if (userCommontoolbar == null) {
        break missingId;
      }

      id = R.id.user_ev_beta;
      RadioButton userEvBeta = rootView.findViewById(id);
      if (userEvBeta == null) {
        break missingId;
      }

      id = R.id.user_ev_release;
      RadioButton userEvRelease = rootView.findViewById(id);
      if (userEvRelease == null) {
        break missingId;
      }

      id = R.id.user_ev_rg;
      RadioGroup userEvRg = rootView.findViewById(id);
      if (userEvRg == null) {
        break missingId;
      }

      id = R.id.user_ev_test;
      RadioButton userEvTest = rootView.findViewById(id);
      if (userEvTest == null) {
        break missingId;
      }

      id = R.id.user_save;
      Button userSave = rootView.findViewById(id);
      if (userSave == null) {
        break missingId;
      }

      id = R.id.user_textview2;
      TextView userTextview2 = rootView.findViewById(id);
      if (userTextview2 == null) {
        break missingId;
      }

      id = R.id.user_textview3;
      TextView userTextview3 = rootView.findViewById(id);
      if (userTextview3 == null) {
        break missingId;
      }

      id = R.id.user_time_1_minute;
      RadioButton userTime1Minute = rootView.findViewById(id);
      if (userTime1Minute == null) {
        break missingId;
      }

      id = R.id.user_time_2_minute;
      RadioButton userTime2Minute = rootView.findViewById(id);
      if (userTime2Minute == null) {
        break missingId;
      }

      id = R.id.user_time_5_minute;
      RadioButton userTime5Minute = rootView.findViewById(id);
      if (userTime5Minute == null) {
        break missingId;
      }

      id = R.id.user_time_default;
      RadioButton userTimeDefault = rootView.findViewById(id);
      if (userTimeDefault == null) {
        break missingId;
      }

      id = R.id.user_time_rg;
      RadioGroup userTimeRg = rootView.findViewById(id);
      if (userTimeRg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new UserActivityTestSettingBinding((ConstraintLayout) rootView, userCommontoolbar,
          userEvBeta, userEvRelease, userEvRg, userEvTest, userSave, userTextview2, userTextview3,
          userTime1Minute, userTime2Minute, userTime5Minute, userTimeDefault, userTimeRg);
    }
    // Reached only through a break, with id still holding the last id tried. getResourceName turns
    // that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by an exception rather than a null return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
