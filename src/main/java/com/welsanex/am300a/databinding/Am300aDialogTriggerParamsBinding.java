/*
 * Holds typed references to every view of the trigger-parameters dialog layout, so callers reach
 * them without repeated lookups. A caller either inflates the layout through an inflate overload,
 * which always ends in bind, or passes an already inflated root to bind directly. bind looks up
 * each required view by id in a fixed order and wraps the two adjust-value sub-layouts in their
 * own bindings. It builds the instance only when every lookup succeeds, and otherwise throws
 * naming the first missing id.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsanex.kangfu.ui.widget.AutoCloseKeyboardFrameLayout;
import com.welsanex.am300a.R;

/**
 * The instance keeps no state beyond the final view references taken when it was built.
 */
public final class Am300aDialogTriggerParamsBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to AutoCloseKeyboardFrameLayout, and
   * getRoot returns it.
   */
  @NonNull
  private final AutoCloseKeyboardFrameLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final CheckBox ckMultiChannel;

  @NonNull
  public final EditText etCureTime;

  @NonNull
  public final EditText etThreshold;

  @NonNull
  public final ImageView ivClose;

  /**
   * This holds a nested binding built from the included view rather than the raw view, so its
   * children are reached through this object.
   */
  @NonNull
  public final Am300aLayoutAdjustValueBinding layoutAdjustValueA;

  @NonNull
  public final Am300aLayoutAdjustValueBinding layoutAdjustValueB;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvCureTimeTitle;

  @NonNull
  public final TextView tvThresholdTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpperLimit;

  @NonNull
  public final TextView tvUpperLimitTitle;

  /**
   * The constructor is private, so bind is the only route to an instance, and it runs only after
   * every lookup has returned non-null.
   */
  private Am300aDialogTriggerParamsBinding(@NonNull AutoCloseKeyboardFrameLayout rootView,
      @NonNull TextView btnOk, @NonNull CheckBox ckMultiChannel, @NonNull EditText etCureTime,
      @NonNull EditText etThreshold, @NonNull ImageView ivClose,
      @NonNull Am300aLayoutAdjustValueBinding layoutAdjustValueA,
      @NonNull Am300aLayoutAdjustValueBinding layoutAdjustValueB, @NonNull View line0,
      @NonNull View line1, @NonNull View line2, @NonNull View line4, @NonNull View line5,
      @NonNull TextView tvA, @NonNull TextView tvB, @NonNull TextView tvCureTimeTitle,
      @NonNull TextView tvThresholdTitle, @NonNull TextView tvTitle, @NonNull TextView tvUpperLimit,
      @NonNull TextView tvUpperLimitTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ckMultiChannel = ckMultiChannel;
    this.etCureTime = etCureTime;
    this.etThreshold = etThreshold;
    this.ivClose = ivClose;
    this.layoutAdjustValueA = layoutAdjustValueA;
    this.layoutAdjustValueB = layoutAdjustValueB;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line4 = line4;
    this.line5 = line5;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvCureTimeTitle = tvCureTimeTitle;
    this.tvThresholdTitle = tvThresholdTitle;
    this.tvTitle = tvTitle;
    this.tvUpperLimit = tvUpperLimit;
    this.tvUpperLimitTitle = tvUpperLimitTitle;
  }

  @Override
  @NonNull
  public AutoCloseKeyboardFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300aDialogTriggerParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300aDialogTriggerParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added by hand below, because
    // inflating with attach true returns the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.am300a_dialog_trigger_params, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this line throws NullPointerException, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300aDialogTriggerParamsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding the failing id, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ck_multi_channel;
      CheckBox ckMultiChannel = rootView.findViewById(id);
      if (ckMultiChannel == null) {
        break missingId;
      }

      id = R.id.et_cure_time;
      EditText etCureTime = rootView.findViewById(id);
      if (etCureTime == null) {
        break missingId;
      }

      id = R.id.et_threshold;
      EditText etThreshold = rootView.findViewById(id);
      if (etThreshold == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_adjust_value_a;
      View layoutAdjustValueA = rootView.findViewById(id);
      if (layoutAdjustValueA == null) {
        break missingId;
      }
      // The nested binding's own bind runs here, before any later id is checked.
      Am300aLayoutAdjustValueBinding binding_layoutAdjustValueA = Am300aLayoutAdjustValueBinding.bind(layoutAdjustValueA);

      id = R.id.layout_adjust_value_b;
      View layoutAdjustValueB = rootView.findViewById(id);
      if (layoutAdjustValueB == null) {
        break missingId;
      }
      Am300aLayoutAdjustValueBinding binding_layoutAdjustValueB = Am300aLayoutAdjustValueBinding.bind(layoutAdjustValueB);

      id = R.id.line0;
      View line0 = rootView.findViewById(id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = rootView.findViewById(id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = rootView.findViewById(id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_cure_time_title;
      TextView tvCureTimeTitle = rootView.findViewById(id);
      if (tvCureTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_threshold_title;
      TextView tvThresholdTitle = rootView.findViewById(id);
      if (tvThresholdTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upper_limit;
      TextView tvUpperLimit = rootView.findViewById(id);
      if (tvUpperLimit == null) {
        break missingId;
      }

      id = R.id.tv_upper_limit_title;
      TextView tvUpperLimitTitle = rootView.findViewById(id);
      if (tvUpperLimitTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an AutoCloseKeyboardFrameLayout; any other root
      // type ends in ClassCastException even though every lookup succeeded.
      return new Am300aDialogTriggerParamsBinding((AutoCloseKeyboardFrameLayout) rootView, btnOk,
          ckMultiChannel, etCureTime, etThreshold, ivClose, binding_layoutAdjustValueA,
          binding_layoutAdjustValueB, line0, line1, line2, line4, line5, tvA, tvB, tvCureTimeTitle,
          tvThresholdTitle, tvTitle, tvUpperLimit, tvUpperLimitTitle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view before tv_title is found but tv_title is absent, the message
    // names tv_title and no later id is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
