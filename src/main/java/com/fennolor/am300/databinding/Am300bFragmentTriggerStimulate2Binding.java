/*
 * Wraps the inflated am300b_fragment_trigger_stimulate2 layout in an object that holds a typed
 * reference to each view with an id, so callers read fields instead of calling findViewById
 * themselves. Callers get an instance from inflate, which creates the view tree and hands it to
 * bind, or they call bind directly on a tree they already have. bind looks up each id once: a
 * missing required view aborts with an exception naming it, and a missing optional view is stored
 * as null. Every field is final, so an instance is a fixed snapshot of the one tree it was bound
 * to.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;
import com.welsanex.kangfu.ui.widget.emgview.EMGView;

public final class Am300bFragmentTriggerStimulate2Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required views start here: bind throws instead of constructing the binding when any of these
   * ids is absent from the tree.
   */
  @NonNull
  public final Group am300bEstimateTrain;

  @NonNull
  public final ImageView am300bEstimateTrainLast;

  @NonNull
  public final TextView am300bEstimateTrainLastTv;

  @NonNull
  public final ImageView am300bEstimateTrainNext;

  @NonNull
  public final TextView am300bEstimateTrainNextTv;

  /**
   * Optional views: bind stores whatever findViewById returns with no check, so each of these is
   * null when the inflated layout has no view with that id. Check for null before use.
   */
  @Nullable
  public final ImageView btnFaq;

  @Nullable
  public final ImageView btnSet;

  @Nullable
  public final ImageView btnSwitchLand;

  @Nullable
  public final ImageView btnSwitchPor;

  @Nullable
  public final ImageView imgBack;

  @Nullable
  public final LinearLayout llEmgValue;

  @Nullable
  public final LinearLayout llTitle;

  @NonNull
  public final ConstraintLayout trEmgB;

  @NonNull
  public final ImageView trEmgBValueIv;

  @NonNull
  public final TextView trEmgLabel;

  @NonNull
  public final TextView trEmgValue;

  @NonNull
  public final ImageView trEmgValueIv;

  /**
   * Typed as the custom EMGView, so the view carrying this id must be that class or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EMGView trEmgView;

  @Nullable
  public final TextView trProbe;

  @NonNull
  public final TextView trStart;

  @NonNull
  public final TextView trStimulateClockTime;

  @Nullable
  public final ConstraintLayout trStimulateShow;

  @NonNull
  public final TextView trStimulateState;

  @NonNull
  public final ImageView trStimulateStateIv;

  @NonNull
  public final ProgressBar tvEmgBShow;

  @NonNull
  public final TextView tvEmgBText;

  @NonNull
  public final TextView tvEmgBThValue;

  @NonNull
  public final TextView tvProbeTip;

  @NonNull
  public final TextView tvThresholdOverTip;

  @Nullable
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, the one place that checks the required references
   * before passing them in.
   */
  private Am300bFragmentTriggerStimulate2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group am300bEstimateTrain, @NonNull ImageView am300bEstimateTrainLast,
      @NonNull TextView am300bEstimateTrainLastTv, @NonNull ImageView am300bEstimateTrainNext,
      @NonNull TextView am300bEstimateTrainNextTv, @Nullable ImageView btnFaq,
      @Nullable ImageView btnSet, @Nullable ImageView btnSwitchLand, @Nullable ImageView btnSwitchPor,
      @Nullable ImageView imgBack, @Nullable LinearLayout llEmgValue, @Nullable LinearLayout llTitle,
      @NonNull ConstraintLayout trEmgB, @NonNull ImageView trEmgBValueIv,
      @NonNull TextView trEmgLabel, @NonNull TextView trEmgValue, @NonNull ImageView trEmgValueIv,
      @NonNull EMGView trEmgView, @Nullable TextView trProbe, @NonNull TextView trStart,
      @NonNull TextView trStimulateClockTime, @Nullable ConstraintLayout trStimulateShow,
      @NonNull TextView trStimulateState, @NonNull ImageView trStimulateStateIv,
      @NonNull ProgressBar tvEmgBShow, @NonNull TextView tvEmgBText, @NonNull TextView tvEmgBThValue,
      @NonNull TextView tvProbeTip, @NonNull TextView tvThresholdOverTip,
      @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.am300bEstimateTrain = am300bEstimateTrain;
    this.am300bEstimateTrainLast = am300bEstimateTrainLast;
    this.am300bEstimateTrainLastTv = am300bEstimateTrainLastTv;
    this.am300bEstimateTrainNext = am300bEstimateTrainNext;
    this.am300bEstimateTrainNextTv = am300bEstimateTrainNextTv;
    this.btnFaq = btnFaq;
    this.btnSet = btnSet;
    this.btnSwitchLand = btnSwitchLand;
    this.btnSwitchPor = btnSwitchPor;
    this.imgBack = imgBack;
    this.llEmgValue = llEmgValue;
    this.llTitle = llTitle;
    this.trEmgB = trEmgB;
    this.trEmgBValueIv = trEmgBValueIv;
    this.trEmgLabel = trEmgLabel;
    this.trEmgValue = trEmgValue;
    this.trEmgValueIv = trEmgValueIv;
    this.trEmgView = trEmgView;
    this.trProbe = trProbe;
    this.trStart = trStart;
    this.trStimulateClockTime = trStimulateClockTime;
    this.trStimulateShow = trStimulateShow;
    this.trStimulateState = trStimulateState;
    this.trStimulateStateIv = trStimulateStateIv;
    this.tvEmgBShow = tvEmgBShow;
    this.tvEmgBText = tvEmgBText;
    this.tvEmgBThValue = tvEmgBThValue;
    this.tvProbeTip = tvProbeTip;
    this.tvThresholdOverTip = tvThresholdOverTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Top of the bound tree, and the same object bind received. Every field view lives somewhere
   * beneath it, so this is the view to attach or return to show the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes from the XML are
   * therefore not turned into layout params, and the caller must place getRoot() in a container
   * itself.
   */
  @NonNull
  public static Am300bFragmentTriggerStimulate2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bFragmentTriggerStimulate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. Passing parent still
    // lets the inflater build the root's layout params from it. Staying unattached makes inflate
    // return the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.am300b_fragment_trigger_stimulate2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bFragmentTriggerStimulate2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup first writes its id into id, then breaks out of this labeled block on
    // null. The break skips the return, so the code after the block sees the id of the lookup that
    // failed. Lookups run in declaration order and stop at the first miss, so only one missing id
    // is reported even when several are absent.
    missingId: {
      id = R.id.am300b_estimate_train;
      Group am300bEstimateTrain = rootView.findViewById(id);
      if (am300bEstimateTrain == null) {
        break missingId;
      }

      id = R.id.am300b_estimate_train_last;
      ImageView am300bEstimateTrainLast = rootView.findViewById(id);
      if (am300bEstimateTrainLast == null) {
        break missingId;
      }

      id = R.id.am300b_estimate_train_last_tv;
      TextView am300bEstimateTrainLastTv = rootView.findViewById(id);
      if (am300bEstimateTrainLastTv == null) {
        break missingId;
      }

      id = R.id.am300b_estimate_train_next;
      ImageView am300bEstimateTrainNext = rootView.findViewById(id);
      if (am300bEstimateTrainNext == null) {
        break missingId;
      }

      id = R.id.am300b_estimate_train_next_tv;
      TextView am300bEstimateTrainNextTv = rootView.findViewById(id);
      if (am300bEstimateTrainNextTv == null) {
        break missingId;
      }

      // Optional lookups pass the id inline and leave id untouched. They never break, so a missing
      // optional view just yields a null field.
      ImageView btnFaq = rootView.findViewById(R.id.btn_faq);

      ImageView btnSet = rootView.findViewById(R.id.btn_set);

      ImageView btnSwitchLand = rootView.findViewById(R.id.btn_switch_land);

      ImageView btnSwitchPor = rootView.findViewById(R.id.btn_switch_por);

      ImageView imgBack = rootView.findViewById(R.id.img_back);

      LinearLayout llEmgValue = rootView.findViewById(R.id.ll_emg_value);

      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);

      id = R.id.tr_emg_b;
      ConstraintLayout trEmgB = rootView.findViewById(id);
      if (trEmgB == null) {
        break missingId;
      }

      id = R.id.tr_emg_b_value_iv;
      ImageView trEmgBValueIv = rootView.findViewById(id);
      if (trEmgBValueIv == null) {
        break missingId;
      }

      id = R.id.tr_emg_label;
      TextView trEmgLabel = rootView.findViewById(id);
      if (trEmgLabel == null) {
        break missingId;
      }

      id = R.id.tr_emg_value;
      TextView trEmgValue = rootView.findViewById(id);
      if (trEmgValue == null) {
        break missingId;
      }

      id = R.id.tr_emg_value_iv;
      ImageView trEmgValueIv = rootView.findViewById(id);
      if (trEmgValueIv == null) {
        break missingId;
      }

      id = R.id.tr_emg_view;
      EMGView trEmgView = rootView.findViewById(id);
      if (trEmgView == null) {
        break missingId;
      }

      TextView trProbe = rootView.findViewById(R.id.tr_probe);

      id = R.id.tr_start;
      TextView trStart = rootView.findViewById(id);
      if (trStart == null) {
        break missingId;
      }

      id = R.id.tr_stimulate_clock_time;
      TextView trStimulateClockTime = rootView.findViewById(id);
      if (trStimulateClockTime == null) {
        break missingId;
      }

      ConstraintLayout trStimulateShow = rootView.findViewById(R.id.tr_stimulate_show);

      id = R.id.tr_stimulate_state;
      TextView trStimulateState = rootView.findViewById(id);
      if (trStimulateState == null) {
        break missingId;
      }

      id = R.id.tr_stimulate_state_iv;
      ImageView trStimulateStateIv = rootView.findViewById(id);
      if (trStimulateStateIv == null) {
        break missingId;
      }

      id = R.id.tv_emg_b_show;
      ProgressBar tvEmgBShow = rootView.findViewById(id);
      if (tvEmgBShow == null) {
        break missingId;
      }

      id = R.id.tv_emg_b_text;
      TextView tvEmgBText = rootView.findViewById(id);
      if (tvEmgBText == null) {
        break missingId;
      }

      id = R.id.tv_emg_b_th_value;
      TextView tvEmgBThValue = rootView.findViewById(id);
      if (tvEmgBThValue == null) {
        break missingId;
      }

      id = R.id.tv_probe_tip;
      TextView tvProbeTip = rootView.findViewById(id);
      if (tvProbeTip == null) {
        break missingId;
      }

      id = R.id.tv_threshold_over_tip;
      TextView tvThresholdOverTip = rootView.findViewById(id);
      if (tvThresholdOverTip == null) {
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);

      // Reached only when every required lookup returned a view; the optional references may still
      // be null here.
      return new Am300bFragmentTriggerStimulate2Binding((ConstraintLayout) rootView,
          am300bEstimateTrain, am300bEstimateTrainLast, am300bEstimateTrainLastTv,
          am300bEstimateTrainNext, am300bEstimateTrainNextTv, btnFaq, btnSet, btnSwitchLand,
          btnSwitchPor, imgBack, llEmgValue, llTitle, trEmgB, trEmgBValueIv, trEmgLabel, trEmgValue,
          trEmgValueIv, trEmgView, trProbe, trStart, trStimulateClockTime, trStimulateShow,
          trStimulateState, trStimulateStateIv, tvEmgBShow, tvEmgBText, tvEmgBThValue, tvProbeTip,
          tvThresholdOverTip, tvTitle);
    }
    // Example: if tr_emg_view is absent, id still holds R.id.tr_emg_view. getResourceName turns it
    // into a name of the form package:id/tr_emg_view, and the exception message ends with that
    // name. getResourceName itself throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
