/*
 * Binds the detailed parameter-review dialog: one close ImageView and twenty TextViews found by ID
 * on a LinearLayout root, most of them in A/B pairs such as tvPulseWidthA and tvPulseWidthB. bind
 * performs the lookups one after another in alphabetical ID order, from iv_close to
 * tv_work_time_b, and the first miss ends the search with a NullPointerException naming that ID.
 * Both inflate overloads end in bind, so a layout edit that drops or renames an ID fails during
 * inflation rather than later.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welsanex.am300a.R;

public final class Am300aDialogReviewMoreParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  /**
   * The A and B fields come in pairs with the matching ID suffixes _a and _b, and bind fills them
   * in that paired order.
   */
  @NonNull
  public final TextView tvDownTimeA;

  @NonNull
  public final TextView tvDownTimeB;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvPulseWidthA;

  @NonNull
  public final TextView tvPulseWidthB;

  @NonNull
  public final TextView tvRestTimeA;

  @NonNull
  public final TextView tvRestTimeB;

  @NonNull
  public final TextView tvStimDelayA;

  @NonNull
  public final TextView tvStimDelayB;

  @NonNull
  public final TextView tvStimulateA;

  @NonNull
  public final TextView tvStimulateB;

  @NonNull
  public final TextView tvTrWaveA;

  @NonNull
  public final TextView tvTrWaveB;

  @NonNull
  public final TextView tvUpTimeA;

  @NonNull
  public final TextView tvUpTimeB;

  @NonNull
  public final TextView tvUpperLimit;

  @NonNull
  public final TextView tvWorkTimeA;

  @NonNull
  public final TextView tvWorkTimeB;

  /**
   * The constructor is private and takes twenty-two arguments in field order. Reordering them
   * would silently swap same-typed TextViews, because their types cannot tell them apart.
   */
  private Am300aDialogReviewMoreParamsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCourseName, @NonNull TextView tvCourseTime, @NonNull TextView tvDownTimeA, @NonNull TextView tvDownTimeB, @NonNull TextView tvFinishTime, @NonNull TextView tvPulseWidthA, @NonNull TextView tvPulseWidthB, @NonNull TextView tvRestTimeA, @NonNull TextView tvRestTimeB, @NonNull TextView tvStimDelayA, @NonNull TextView tvStimDelayB, @NonNull TextView tvStimulateA, @NonNull TextView tvStimulateB, @NonNull TextView tvTrWaveA, @NonNull TextView tvTrWaveB, @NonNull TextView tvUpTimeA, @NonNull TextView tvUpTimeB, @NonNull TextView tvUpperLimit, @NonNull TextView tvWorkTimeA, @NonNull TextView tvWorkTimeB) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvDownTimeA = tvDownTimeA;
    this.tvDownTimeB = tvDownTimeB;
    this.tvFinishTime = tvFinishTime;
    this.tvPulseWidthA = tvPulseWidthA;
    this.tvPulseWidthB = tvPulseWidthB;
    this.tvRestTimeA = tvRestTimeA;
    this.tvRestTimeB = tvRestTimeB;
    this.tvStimDelayA = tvStimDelayA;
    this.tvStimDelayB = tvStimDelayB;
    this.tvStimulateA = tvStimulateA;
    this.tvStimulateB = tvStimulateB;
    this.tvTrWaveA = tvTrWaveA;
    this.tvTrWaveB = tvTrWaveB;
    this.tvUpTimeA = tvUpTimeA;
    this.tvUpTimeB = tvUpTimeB;
    this.tvUpperLimit = tvUpperLimit;
    this.tvWorkTimeA = tvWorkTimeA;
    this.tvWorkTimeB = tvWorkTimeB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300aDialogReviewMoreParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, so the caller installs getRoot(), for instance as a
    // dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300aDialogReviewMoreParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own LinearLayout root, which
    // bind then casts. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.am300a_dialog_review_more_params, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    // bind does all the view checks, so inflate and bind share one failure path.
    return bind(root);
  }

  @NonNull
  public static Am300aDialogReviewMoreParamsBinding bind(@NonNull View rootView) {
    // id always holds the most recent ID tried, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        // This exits the labelled block, skipping every later lookup and the return.
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      // For example, if tv_down_time_a is absent, the lookups before it succeed, this one breaks,
      // and the message names tv_down_time_a even if tv_work_time_b is missing too.
      id = R.id.tv_down_time_a;
      TextView tvDownTimeA = rootView.findViewById(id);
      if (tvDownTimeA == null) {
        break missingId;
      }

      id = R.id.tv_down_time_b;
      TextView tvDownTimeB = rootView.findViewById(id);
      if (tvDownTimeB == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = rootView.findViewById(id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_pulse_width_a;
      TextView tvPulseWidthA = rootView.findViewById(id);
      if (tvPulseWidthA == null) {
        break missingId;
      }

      id = R.id.tv_pulse_width_b;
      TextView tvPulseWidthB = rootView.findViewById(id);
      if (tvPulseWidthB == null) {
        break missingId;
      }

      id = R.id.tv_rest_time_a;
      TextView tvRestTimeA = rootView.findViewById(id);
      if (tvRestTimeA == null) {
        break missingId;
      }

      id = R.id.tv_rest_time_b;
      TextView tvRestTimeB = rootView.findViewById(id);
      if (tvRestTimeB == null) {
        break missingId;
      }

      id = R.id.tv_stim_delay_a;
      TextView tvStimDelayA = rootView.findViewById(id);
      if (tvStimDelayA == null) {
        break missingId;
      }

      id = R.id.tv_stim_delay_b;
      TextView tvStimDelayB = rootView.findViewById(id);
      if (tvStimDelayB == null) {
        break missingId;
      }

      // tv_stimulate_a is checked after both tv_stim_delay IDs, following the alphabetical order
      // of the IDs.
      id = R.id.tv_stimulate_a;
      TextView tvStimulateA = rootView.findViewById(id);
      if (tvStimulateA == null) {
        break missingId;
      }

      id = R.id.tv_stimulate_b;
      TextView tvStimulateB = rootView.findViewById(id);
      if (tvStimulateB == null) {
        break missingId;
      }

      id = R.id.tv_tr_wave_a;
      TextView tvTrWaveA = rootView.findViewById(id);
      if (tvTrWaveA == null) {
        break missingId;
      }

      id = R.id.tv_tr_wave_b;
      TextView tvTrWaveB = rootView.findViewById(id);
      if (tvTrWaveB == null) {
        break missingId;
      }

      id = R.id.tv_up_time_a;
      TextView tvUpTimeA = rootView.findViewById(id);
      if (tvUpTimeA == null) {
        break missingId;
      }

      id = R.id.tv_up_time_b;
      TextView tvUpTimeB = rootView.findViewById(id);
      if (tvUpTimeB == null) {
        break missingId;
      }

      // This is the one unpaired field among the last lookups, checked between the up-time pair
      // and the work-time pair.
      id = R.id.tv_upper_limit;
      TextView tvUpperLimit = rootView.findViewById(id);
      if (tvUpperLimit == null) {
        break missingId;
      }

      id = R.id.tv_work_time_a;
      TextView tvWorkTimeA = rootView.findViewById(id);
      if (tvWorkTimeA == null) {
        break missingId;
      }

      id = R.id.tv_work_time_b;
      TextView tvWorkTimeB = rootView.findViewById(id);
      if (tvWorkTimeB == null) {
        break missingId;
      }

      // This is reached only after all twenty-one lookups succeed, and the argument order must
      // match the constructor's parameter order exactly.
      return new Am300aDialogReviewMoreParamsBinding((LinearLayout) rootView, ivClose, tvCourseName, tvCourseTime, tvDownTimeA, tvDownTimeB, tvFinishTime, tvPulseWidthA, tvPulseWidthB, tvRestTimeA, tvRestTimeB, tvStimDelayA, tvStimDelayB, tvStimulateA, tvStimulateB, tvTrWaveA, tvTrWaveB, tvUpTimeA, tvUpTimeB, tvUpperLimit, tvWorkTimeA, tvWorkTimeB);
    }
    // getResourceName gives the full name, of the form package:id/tv_course_time, rather than the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with this message means the inflated layout lacks the named view; a
    // null rootView would fail earlier, at the first findViewById.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
