/*
 * Binds the item_singlecourse layout to typed references: a nested ConstraintLayout, an image
 * view, seven text views and a plain View. Either inflate overload inflates the layout and passes
 * its root to bind, which looks up all ten children by ID in a fixed order. The holder is built
 * only when every lookup succeeds. The first absent ID stops the search and is reported by
 * resource name in a NullPointerException. All references are final, so a binding keeps pointing
 * at the views it was created with.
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

import com.fennolor.am300.R;

public final class ItemSinglecourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID rather than taken from the root. findViewById also matches the root itself if it
   * carries this ID, so this is a separate object from getRoot() unless the root has that ID.
   */
  @NonNull
  public final ConstraintLayout clSigleCourseContent;

  @NonNull
  public final TextView itemCustomDetail;

  @NonNull
  public final TextView itemCustomTips;

  @NonNull
  public final TextView itemCustomTitle;

  @NonNull
  public final ImageView ivTreatmentDuration;

  @NonNull
  public final TextView tvFinshtime;

  @NonNull
  public final TextView tvMediaScore;

  @NonNull
  public final TextView tvRecordtime;

  @NonNull
  public final TextView tvTreatmentDuration;

  /**
   * Typed as plain View, so this lookup succeeds for any view class carrying the ID.
   */
  @NonNull
  public final View views;

  /**
   * Private: only bind creates instances, after confirming every argument was found.
   */
  private ItemSinglecourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSigleCourseContent, @NonNull TextView itemCustomDetail,
      @NonNull TextView itemCustomTips, @NonNull TextView itemCustomTitle,
      @NonNull ImageView ivTreatmentDuration, @NonNull TextView tvFinshtime,
      @NonNull TextView tvMediaScore, @NonNull TextView tvRecordtime,
      @NonNull TextView tvTreatmentDuration, @NonNull View views) {
    this.rootView = rootView;
    this.clSigleCourseContent = clSigleCourseContent;
    this.itemCustomDetail = itemCustomDetail;
    this.itemCustomTips = itemCustomTips;
    this.itemCustomTitle = itemCustomTitle;
    this.ivTreatmentDuration = ivTreatmentDuration;
    this.tvFinshtime = tvFinshtime;
    this.tvMediaScore = tvMediaScore;
    this.tvRecordtime = tvRecordtime;
    this.tvTreatmentDuration = tvTreatmentDuration;
    this.views = views;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinglecourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinglecourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent provides layout params only; attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_singlecourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinglecourseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with both tv_media_score and views absent the exception
      // names tv_media_score.
      id = R.id.cl_SigleCourseContent;
      // The generic findViewById result is assigned to ConstraintLayout unchecked; a different
      // class under this ID throws ClassCastException rather than the missing-view exception.
      ConstraintLayout clSigleCourseContent = rootView.findViewById(id);
      if (clSigleCourseContent == null) {
        break missingId;
      }

      id = R.id.item_custom_detail;
      TextView itemCustomDetail = rootView.findViewById(id);
      if (itemCustomDetail == null) {
        break missingId;
      }

      id = R.id.item_custom_tips;
      TextView itemCustomTips = rootView.findViewById(id);
      if (itemCustomTips == null) {
        break missingId;
      }

      id = R.id.item_custom_title;
      TextView itemCustomTitle = rootView.findViewById(id);
      if (itemCustomTitle == null) {
        break missingId;
      }

      id = R.id.iv_treatment_duration;
      ImageView ivTreatmentDuration = rootView.findViewById(id);
      if (ivTreatmentDuration == null) {
        break missingId;
      }

      id = R.id.tv_finshtime;
      TextView tvFinshtime = rootView.findViewById(id);
      if (tvFinshtime == null) {
        break missingId;
      }

      id = R.id.tv_media_score;
      TextView tvMediaScore = rootView.findViewById(id);
      if (tvMediaScore == null) {
        break missingId;
      }

      id = R.id.tv_recordtime;
      TextView tvRecordtime = rootView.findViewById(id);
      if (tvRecordtime == null) {
        break missingId;
      }

      id = R.id.tv_treatment_duration;
      TextView tvTreatmentDuration = rootView.findViewById(id);
      if (tvTreatmentDuration == null) {
        break missingId;
      }

      id = R.id.views;
      View views = rootView.findViewById(id);
      if (views == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups, so a non-ConstraintLayout root is detected
      // last, as a ClassCastException.
      return new ItemSinglecourseBinding((ConstraintLayout) rootView, clSigleCourseContent,
          itemCustomDetail, itemCustomTips, itemCustomTitle, ivTreatmentDuration, tvFinshtime,
          tvMediaScore, tvRecordtime, tvTreatmentDuration, views);
    }
    // Turns the integer left in id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
