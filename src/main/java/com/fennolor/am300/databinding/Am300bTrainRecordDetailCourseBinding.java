/*
 * Binds a course row from the training-record detail screen. Its root is a
 * RoundCircleConstraintLayout, and it holds one ImageView and four TextViews as final fields.
 * inflate builds the tree and passes it to bind. bind resolves iv_right, tv_course_name,
 * tv_course_time, tv_score and tv_sort in that order, and builds the holder only when all five
 * exist. Otherwise it throws an error naming the first one it did not find.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;
import com.welsanex.module_common.view.round_circle_layout.RoundCircleConstraintLayout;

public final class Am300bTrainRecordDetailCourseBinding implements ViewBinding {
  @NonNull
  private final RoundCircleConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSort;

  /**
   * Private, so bind is the only way to create an instance and all five children are known to be
   * non-null.
   */
  private Am300bTrainRecordDetailCourseBinding(@NonNull RoundCircleConstraintLayout rootView,
      @NonNull ImageView ivRight, @NonNull TextView tvCourseName, @NonNull TextView tvCourseTime,
      @NonNull TextView tvScore, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvScore = tvScore;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RoundCircleConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bTrainRecordDetailCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bTrainRecordDetailCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself. The separate addView keeps that
    // true when attachToParent is set.
    View root = inflater.inflate(R.layout.am300b_train_record_detail_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bTrainRecordDetailCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = (TextView) rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // Checked last, so it is reported only if the four earlier lookups all succeeded.
      id = R.id.tv_sort;
      TextView tvSort = (TextView) rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundCircleConstraintLayout.
      return new Am300bTrainRecordDetailCourseBinding((RoundCircleConstraintLayout) rootView,
          ivRight, tvCourseName, tvCourseTime, tvScore, tvSort);
    }
    // id still holds the failed lookup's id. For example, if both tv_score and tv_sort are absent,
    // the message names tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
