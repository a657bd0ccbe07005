/*
 * View binding for the dialog_bind_probecode layout, holding typed references to its two step
 * containers, their texts, an EditText, three ImageViews and two further texts. The inflate
 * overloads build the layout and hand its root to bind. bind looks up each view by id in a fixed
 * order and throws on the first one not found, so a returned binding always has every field set.
 * bind also casts the root, so the layout's top element must be a ConstraintLayout.
 */
package com.welsanex.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welsanex.module_common.R;

public final class DialogBindProbecodeBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; the public fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFirstStep;

  @NonNull
  public final ConstraintLayout clSecondStep;

  @NonNull
  public final TextView dialogFirstStep;

  @NonNull
  public final TextView dialogFirstStepContent;

  @NonNull
  public final TextView dialogPositive;

  @NonNull
  public final TextView dialogSecondStep;

  @NonNull
  public final TextView dialogSecondStepContent;

  @NonNull
  public final EditText etProbeCodeDialog;

  @NonNull
  public final ImageView ivDialogBindprobe;

  @NonNull
  public final ImageView ivProbeCodeScan;

  @NonNull
  public final ImageView ivProbeCodeSrc;

  @NonNull
  public final TextView tvExperience;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogBindProbecodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFirstStep, @NonNull ConstraintLayout clSecondStep,
      @NonNull TextView dialogFirstStep, @NonNull TextView dialogFirstStepContent,
      @NonNull TextView dialogPositive, @NonNull TextView dialogSecondStep,
      @NonNull TextView dialogSecondStepContent, @NonNull EditText etProbeCodeDialog,
      @NonNull ImageView ivDialogBindprobe, @NonNull ImageView ivProbeCodeScan,
      @NonNull ImageView ivProbeCodeSrc, @NonNull TextView tvExperience) {
    this.rootView = rootView;
    this.clFirstStep = clFirstStep;
    this.clSecondStep = clSecondStep;
    this.dialogFirstStep = dialogFirstStep;
    this.dialogFirstStepContent = dialogFirstStepContent;
    this.dialogPositive = dialogPositive;
    this.dialogSecondStep = dialogSecondStep;
    this.dialogSecondStepContent = dialogSecondStepContent;
    this.etProbeCodeDialog = etProbeCodeDialog;
    this.ivDialogBindprobe = ivDialogBindprobe;
    this.ivProbeCodeScan = ivProbeCodeScan;
    this.ivProbeCodeSrc = ivProbeCodeSrc;
    this.tvExperience = tvExperience;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindProbecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindProbecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so inflate returns the layout root,
    // which bind needs, and not the parent. Attaching is done by hand afterwards, so passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bind_probecode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindProbecodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_first_step;
      // findViewById searches the whole tree under rootView, including rootView itself.
      ConstraintLayout clFirstStep = rootView.findViewById(id);
      if (clFirstStep == null) {
        break missingId;
      }

      id = R.id.cl_second_step;
      ConstraintLayout clSecondStep = rootView.findViewById(id);
      if (clSecondStep == null) {
        break missingId;
      }

      id = R.id.dialog_first_step;
      TextView dialogFirstStep = rootView.findViewById(id);
      if (dialogFirstStep == null) {
        break missingId;
      }

      id = R.id.dialog_first_step_content;
      TextView dialogFirstStepContent = rootView.findViewById(id);
      if (dialogFirstStepContent == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      TextView dialogPositive = rootView.findViewById(id);
      if (dialogPositive == null) {
        break missingId;
      }

      id = R.id.dialog_second_step;
      TextView dialogSecondStep = rootView.findViewById(id);
      if (dialogSecondStep == null) {
        break missingId;
      }

      id = R.id.dialog_second_step_content;
      TextView dialogSecondStepContent = rootView.findViewById(id);
      if (dialogSecondStepContent == null) {
        break missingId;
      }

      // These id names keep their mixed case, for example et_ProbeCode_Dialog and
      // iv_ProbeCode_Scan, and must match the layout exactly.
      id = R.id.et_ProbeCode_Dialog;
      EditText etProbeCodeDialog = rootView.findViewById(id);
      if (etProbeCodeDialog == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bindprobe;
      ImageView ivDialogBindprobe = rootView.findViewById(id);
      if (ivDialogBindprobe == null) {
        break missingId;
      }

      id = R.id.iv_ProbeCode_Scan;
      ImageView ivProbeCodeScan = rootView.findViewById(id);
      if (ivProbeCodeScan == null) {
        break missingId;
      }

      id = R.id.iv_probe_code_src;
      ImageView ivProbeCodeSrc = rootView.findViewById(id);
      if (ivProbeCodeSrc == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogBindProbecodeBinding((ConstraintLayout) rootView, clFirstStep, clSecondStep,
          dialogFirstStep, dialogFirstStepContent, dialogPositive, dialogSecondStep,
          dialogSecondStepContent, etProbeCodeDialog, ivDialogBindprobe, ivProbeCodeScan,
          ivProbeCodeSrc, tvExperience);
    }
    // Turns the id into a readable name for the message, such as
    // "com.welsanex.module_common:id/tv_experience" when that view is missing. getResourceName
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
