/*
 * Holds typed references to the views of am300b_dialog_param_review under a ConstraintLayout root:
 * three TextViews, an ImageView and two nested Am300bLayoutParamBinding instances for the A and B
 * channel blocks. inflate inflates the layout and hands the root to bind. bind checks the six
 * views in a fixed order with ViewBindings.findChildViewById, stops at the first one not found and
 * throws with its resource name. Before building the instance, it wraps each channel block with
 * Am300bLayoutParamBinding.bind.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennolor.am300.R;

/** View binding for layout/am300b_dialog_param_review, in the view binding compiler's generated form. */
public final class Am300bDialogParamReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView am300bPostpartumName;

  @NonNull
  public final TextView am300bPostpartumTime;

  @NonNull
  public final TextView am300bPostpartumUppelimit;

  @NonNull
  public final ImageView am300bPostpartumClose;

  /**
   * Each channel field wraps an included layout, so the views inside a channel block are reached
   * through that nested binding, not directly from this class.
   */
  @NonNull
  public final Am300bLayoutParamBinding am300bPostpartumChannelA;

  @NonNull
  public final Am300bLayoutParamBinding am300bPostpartumChannelB;

  /**
   * Private, so instances come only from bind after all six views were found.
   */
  private Am300bDialogParamReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView am300bPostpartumName, @NonNull TextView am300bPostpartumTime, @NonNull TextView am300bPostpartumUppelimit, @NonNull ImageView am300bPostpartumClose, @NonNull Am300bLayoutParamBinding am300bPostpartumChannelA, @NonNull Am300bLayoutParamBinding am300bPostpartumChannelB) {
    this.rootView = rootView;
    this.am300bPostpartumName = am300bPostpartumName;
    this.am300bPostpartumTime = am300bPostpartumTime;
    this.am300bPostpartumUppelimit = am300bPostpartumUppelimit;
    this.am300bPostpartumClose = am300bPostpartumClose;
    this.am300bPostpartumChannelA = am300bPostpartumChannelA;
    this.am300bPostpartumChannelB = am300bPostpartumChannelB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bDialogParamReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bDialogParamReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches. When attachToParent is true, addView
    // attaches the root below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.am300b_dialog_param_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bDialogParamReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set to each view's id before its lookup. After a break, id names the view that failed,
    // and no later view is looked up.
    missingId: {
      id = R.id.am300b_postpartum_name;
      // Unlike findViewById, this search skips rootView itself and checks only its children and
      // their descendants.
      TextView am300bPostpartumName = ViewBindings.findChildViewById(rootView, id);
      if (am300bPostpartumName == null) {
        break missingId;
      }

      id = R.id.am300b_postpartum_time;
      TextView am300bPostpartumTime = ViewBindings.findChildViewById(rootView, id);
      if (am300bPostpartumTime == null) {
        break missingId;
      }

      id = R.id.am300b_postpartum_uppelimit;
      TextView am300bPostpartumUppelimit = ViewBindings.findChildViewById(rootView, id);
      if (am300bPostpartumUppelimit == null) {
        break missingId;
      }

      id = R.id.am300b_postpartum_close;
      ImageView am300bPostpartumClose = ViewBindings.findChildViewById(rootView, id);
      if (am300bPostpartumClose == null) {
        break missingId;
      }

      id = R.id.am300b_postpartum_channel_a;
      // Found as a plain View because only the root of the included block is needed; its binding
      // is built on the next line.
      View am300bPostpartumChannelA = ViewBindings.findChildViewById(rootView, id);
      if (am300bPostpartumChannelA == null) {
        break missingId;
      }
      // Both channel blocks use the same Am300bLayoutParamBinding type and differ only by the
      // included ids channel_a and channel_b.
      Am300bLayoutParamBinding binding_am300bPostpartumChannelA = Am300bLayoutParamBinding.bind(am300bPostpartumChannelA);

      id = R.id.am300b_postpartum_channel_b;
      View am300bPostpartumChannelB = ViewBindings.findChildViewById(rootView, id);
      if (am300bPostpartumChannelB == null) {
        break missingId;
      }
      Am300bLayoutParamBinding binding_am300bPostpartumChannelB = Am300bLayoutParamBinding.bind(am300bPostpartumChannelB);

      // The cast requires the layout root to be a ConstraintLayout.
      return new Am300bDialogParamReviewBinding((ConstraintLayout) rootView, am300bPostpartumName, am300bPostpartumTime, am300bPostpartumUppelimit, am300bPostpartumClose, binding_am300bPostpartumChannelA, binding_am300bPostpartumChannelB);
    }
    // Runs only after a break. For example, if am300b_postpartum_close is absent, id still holds
    // that id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
