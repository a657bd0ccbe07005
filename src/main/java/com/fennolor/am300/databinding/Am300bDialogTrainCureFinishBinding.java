/*
 * Holds typed references into a dialog layout whose root is an AutoCloseKeyboardFrameLayout: a
 * complete button text, a times section with its list and labels, a message field, three
 * LinearLayout rows and title texts. Either inflate overload creates the tree from its layout
 * resource and hands the root to bind, and bind may also be given an existing root. bind looks up
 * eleven children by ID, stops at the first absent one with an exception naming it, and otherwise
 * builds the object with all fields non-null.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;
import com.welsanex.kangfu.ui.widget.AutoCloseKeyboardFrameLayout;

public final class Am300bDialogTrainCureFinishBinding implements ViewBinding {
  /**
   * Typed as the layout's custom root class, so getRoot returns it without a cast at call sites.
   */
  @NonNull
  private final AutoCloseKeyboardFrameLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final ConstraintLayout clTimes;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout llBad;

  @NonNull
  public final LinearLayout llGeneral;

  @NonNull
  public final LinearLayout llGreat;

  @NonNull
  public final RecyclerView rvProgressTimes;

  @NonNull
  public final TextView tvEvaluationTitle;

  @NonNull
  public final TextView tvProgressTimes;

  @NonNull
  public final TextView tvTimesTitle;

  @NonNull
  public final TextView tvTitle;

  private Am300bDialogTrainCureFinishBinding(@NonNull AutoCloseKeyboardFrameLayout rootView,
      @NonNull TextView btnComplete, @NonNull ConstraintLayout clTimes, @NonNull EditText etMessage,
      @NonNull LinearLayout llBad, @NonNull LinearLayout llGeneral, @NonNull LinearLayout llGreat,
      @NonNull RecyclerView rvProgressTimes, @NonNull TextView tvEvaluationTitle,
      @NonNull TextView tvProgressTimes, @NonNull TextView tvTimesTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.clTimes = clTimes;
    this.etMessage = etMessage;
    this.llBad = llBad;
    this.llGeneral = llGeneral;
    this.llGreat = llGreat;
    this.rvProgressTimes = rvProgressTimes;
    this.tvEvaluationTitle = tvEvaluationTitle;
    this.tvProgressTimes = tvProgressTimes;
    this.tvTimesTitle = tvTimesTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoCloseKeyboardFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bDialogTrainCureFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bDialogTrainCureFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with attach false, because inflate would
    // otherwise return the parent instead of the layout root; a true flag with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.am300b_dialog_train_cure_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bDialogTrainCureFinishBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, and id is reassigned before each one so the failure path knows
      // which lookup came back null.
      id = R.id.btn_complete;
      TextView btnComplete = (TextView) rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.cl_times;
      ConstraintLayout clTimes = (ConstraintLayout) rootView.findViewById(id);
      if (clTimes == null) {
        break missingId;
      }

      id = R.id.et_message;
      // Each cast assumes the layout declares that view type under this ID; a different type
      // throws ClassCastException rather than being reported as missing.
      EditText etMessage = (EditText) rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ll_bad;
      LinearLayout llBad = (LinearLayout) rootView.findViewById(id);
      if (llBad == null) {
        break missingId;
      }

      id = R.id.ll_general;
      LinearLayout llGeneral = (LinearLayout) rootView.findViewById(id);
      if (llGeneral == null) {
        break missingId;
      }

      id = R.id.ll_great;
      LinearLayout llGreat = (LinearLayout) rootView.findViewById(id);
      if (llGreat == null) {
        break missingId;
      }

      id = R.id.rv_progress_times;
      RecyclerView rvProgressTimes = (RecyclerView) rootView.findViewById(id);
      if (rvProgressTimes == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_title;
      TextView tvEvaluationTitle = (TextView) rootView.findViewById(id);
      if (tvEvaluationTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_times;
      TextView tvProgressTimes = (TextView) rootView.findViewById(id);
      if (tvProgressTimes == null) {
        break missingId;
      }

      id = R.id.tv_times_title;
      TextView tvTimesTitle = (TextView) rootView.findViewById(id);
      if (tvTimesTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be an AutoCloseKeyboardFrameLayout; bind on
      // any other root fails here even when all children exist.
      return new Am300bDialogTrainCureFinishBinding((AutoCloseKeyboardFrameLayout) rootView,
          btnComplete, clTimes, etMessage, llBad, llGeneral, llGreat, rvProgressTimes,
          tvEvaluationTitle, tvProgressTimes, tvTimesTitle, tvTitle);
    }
    // Only reached through a break; for example, if btn_complete and cl_times resolve but
    // et_message does not, id holds et_message and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
