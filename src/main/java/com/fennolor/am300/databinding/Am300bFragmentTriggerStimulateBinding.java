/*
 * Binds the am300b_fragment_trigger_stimulate layout, filling one final field per view with an id
 * once in bind so callers read the fields directly afterwards. inflate builds the tree from that
 * layout, optionally adds it to a parent, and passes it to bind. bind resolves the required views
 * in order, throws a NullPointerException naming the first missing id, and leaves absent optional
 * views as null. Compared with the trigger_stimulate2 binding beside it, this one also holds
 * trStimulateAdd, trStimulateMinus, trStimulateStrength, trStimulateLabel and trStimulateEmgValue,
 * has no estimate-train views, and types llTitle as a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;
import com.welsanex.kangfu.ui.widget.emgview.EMGView;

public final class Am300bFragmentTriggerStimulateBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout there. A layout with a different top element
   * fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Optional: filled without a null check in bind, so each is null whenever the inflated layout
   * has no view with that id.
   */
  @Nullable
  public final LinearLayout am300bLinearlayout;

  @Nullable
  public final ImageView am300bTrHelp;

  @Nullable
  public final ImageView am300bTrSetting;

  @NonNull
  public final TextView am300bTvThresholdOverTip;

  @Nullable
  public final ImageView btnSwitchLand;

  @Nullable
  public final ImageView btnSwitchPor;

  @Nullable
  public final ImageView imgBack;

  /**
   * Typed ConstraintLayout here, unlike the LinearLayout llTitle of the trigger_stimulate2
   * binding. When present, the view with id ll_title must be a ConstraintLayout or subclass,
   * otherwise bind's assignment throws ClassCastException.
   */
  @Nullable
  public final ConstraintLayout llTitle;

  /**
   * From here on, every field is required except trStimulateShow and tvTitle.
   */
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
   * Custom widget type: the view with id tr_emg_view must be an EMGView, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final EMGView trEmgView;

  @NonNull
  public final TextView trStart;

  /**
   * Required like their neighbours. A layout that drops any of these ids makes bind throw instead
   * of handing back a null field.
   */
  @NonNull
  public final ImageView trStimulateAdd;

  @NonNull
  public final TextView trStimulateClockTime;

  @NonNull
  public final ConstraintLayout trStimulateEmgValue;

  @NonNull
  public final TextView trStimulateLabel;

  @NonNull
  public final ImageView trStimulateMinus;

  @Nullable
  public final ConstraintLayout trStimulateShow;

  @NonNull
  public final TextView trStimulateState;

  @NonNull
  public final ImageView trStimulateStateIv;

  @NonNull
  public final TextView trStimulateStrength;

  @NonNull
  public final ProgressBar tvEmgBShow;

  @NonNull
  public final TextView tvEmgBText;

  @NonNull
  public final TextView tvEmgBThValue;

  @NonNull
  public final TextView tvProbeTip;

  @Nullable
  public final TextView tvTitle;

  private Am300bFragmentTriggerStimulateBinding(@NonNull ConstraintLayout rootView,
      @Nullable LinearLayout am300bLinearlayout, @Nullable ImageView am300bTrHelp,
      @Nullable ImageView am300bTrSetting, @NonNull TextView am300bTvThresholdOverTip,
      @Nullable ImageView btnSwitchLand, @Nullable ImageView btnSwitchPor, @Nullable ImageView imgBack,
      @Nullable ConstraintLayout llTitle, @NonNull ConstraintLayout trEmgB,
      @NonNull ImageView trEmgBValueIv, @NonNull TextView trEmgLabel, @NonNull TextView trEmgValue,
      @NonNull ImageView trEmgValueIv, @NonNull EMGView trEmgView, @NonNull TextView trStart,
      @NonNull ImageView trStimulateAdd, @NonNull TextView trStimulateClockTime,
      @NonNull ConstraintLayout trStimulateEmgValue, @NonNull TextView trStimulateLabel,
      @NonNull ImageView trStimulateMinus, @Nullable ConstraintLayout trStimulateShow,
      @NonNull TextView trStimulateState, @NonNull ImageView trStimulateStateIv,
      @NonNull TextView trStimulateStrength, @NonNull ProgressBar tvEmgBShow,
      @NonNull TextView tvEmgBText, @NonNull TextView tvEmgBThValue, @NonNull TextView tvProbeTip,
      @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.am300bLinearlayout = am300bLinearlayout;
    this.am300bTrHelp = am300bTrHelp;
    this.am300bTrSetting = am300bTrSetting;
    this.am300bTvThresholdOverTip = am300bTvThresholdOverTip;
    this.btnSwitchLand = btnSwitchLand;
    this.btnSwitchPor = btnSwitchPor;
    this.imgBack = imgBack;
    this.llTitle = llTitle;
    this.trEmgB = trEmgB;
    this.trEmgBValueIv = trEmgBValueIv;
    this.trEmgLabel = trEmgLabel;
    this.trEmgValue = trEmgValue;
    this.trEmgValueIv = trEmgValueIv;
    this.trEmgView = trEmgView;
    this.trStart = trStart;
    this.trStimulateAdd = trStimulateAdd;
    this.trStimulateClockTime = trStimulateClockTime;
    this.trStimulateEmgValue = trStimulateEmgValue;
    this.trStimulateLabel = trStimulateLabel;
    this.trStimulateMinus = trStimulateMinus;
    this.trStimulateShow = trStimulateShow;
    this.trStimulateState = trStimulateState;
    this.trStimulateStateIv = trStimulateStateIv;
    this.trStimulateStrength = trStimulateStrength;
    this.tvEmgBShow = tvEmgBShow;
    this.tvEmgBText = tvEmgBText;
    this.tvEmgBThValue = tvEmgBThValue;
    this.tvProbeTip = tvProbeTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root passed to bind. The field views all sit inside it, so this is the view to
   * attach or return for display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root's layout_ attributes are not resolved against any
   * container; the caller places getRoot() itself.
   */
  @NonNull
  public static Am300bFragmentTriggerStimulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bFragmentTriggerStimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout's own root, which bind needs. A
    // non-null parent is still passed so the root gets layout params built from it.
    View root = inflater.inflate(R.layout.am300b_fragment_trigger_stimulate, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bFragmentTriggerStimulateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A required lookup that finds nothing breaks out of this block with id still set to the id it
    // tried. The code after the block turns that id into the exception message. Lookups stop at
    // the first miss.
    missingId: {
      // The first three lookups are optional and never assign id. id is first assigned by the
      // am300b_tv_threshold_over_tip lookup, which comes before any break, so id always has a
      // value when the block is left early.
      LinearLayout am300bLinearlayout = rootView.findViewById(R.id.am300b_linearlayout);

      ImageView am300bTrHelp = rootView.findViewById(R.id.am300b_tr_help);

      ImageView am300bTrSetting = rootView.findViewById(R.id.am300b_tr_setting);

      id = R.id.am300b_tv_threshold_over_tip;
      TextView am300bTvThresholdOverTip = rootView.findViewById(id);
      if (am300bTvThresholdOverTip == null) {
        break missingId;
      }

      ImageView btnSwitchLand = rootView.findViewById(R.id.btn_switch_land);

      ImageView btnSwitchPor = rootView.findViewById(R.id.btn_switch_por);

      ImageView imgBack = rootView.findViewById(R.id.img_back);

      ConstraintLayout llTitle = rootView.findViewById(R.id.ll_title);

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

      id = R.id.tr_start;
      TextView trStart = rootView.findViewById(id);
      if (trStart == null) {
        break missingId;
      }

      id = R.id.tr_stimulate_add;
      ImageView trStimulateAdd = rootView.findViewById(id);
      if (trStimulateAdd == null) {
        break missingId;
      }

      id = R.id.tr_stimulate_clock_time;
      TextView trStimulateClockTime = rootView.findViewById(id);
      if (trStimulateClockTime == null) {
        break missingId;
      }

      id = R.id.tr_stimulate_emg_value;
      ConstraintLayout trStimulateEmgValue = rootView.findViewById(id);
      if (trStimulateEmgValue == null) {
        break missingId;
      }

      id = R.id.tr_stimulate_label;
      TextView trStimulateLabel = rootView.findViewById(id);
      if (trStimulateLabel == null) {
        break missingId;
      }

      id = R.id.tr_stimulate_minus;
      ImageView trStimulateMinus = rootView.findViewById(id);
      if (trStimulateMinus == null) {
        break missingId;
      }

      // Optional, unlike the surrounding tr_stimulate_* views; the id is passed inline, so id
      // keeps the previous required id, and a miss only leaves the field null.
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

      id = R.id.tr_stimulate_strength;
      TextView trStimulateStrength = rootView.findViewById(id);
      if (trStimulateStrength == null) {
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

      TextView tvTitle = rootView.findViewById(R.id.tv_title);

      // Reached only when every required view was found; optional arguments may still be null.
      return new Am300bFragmentTriggerStimulateBinding((ConstraintLayout) rootView,
          am300bLinearlayout, am300bTrHelp, am300bTrSetting, am300bTvThresholdOverTip,
          btnSwitchLand, btnSwitchPor, imgBack, llTitle, trEmgB, trEmgBValueIv, trEmgLabel,
          trEmgValue, trEmgValueIv, trEmgView, trStart, trStimulateAdd, trStimulateClockTime,
          trStimulateEmgValue, trStimulateLabel, trStimulateMinus, trStimulateShow, trStimulateState,
          trStimulateStateIv, trStimulateStrength, tvEmgBShow, tvEmgBText, tvEmgBThValue,
          tvProbeTip, tvTitle);
    }
    // Example: if all earlier checks pass but tr_stimulate_strength is absent, id holds
    // R.id.tr_stimulate_strength. The message becomes "Missing required view with ID: " followed
    // by its resource name, of the form package:id/tr_stimulate_strength.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
