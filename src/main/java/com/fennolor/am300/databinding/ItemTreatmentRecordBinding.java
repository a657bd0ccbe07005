/*
 * Holds typed references to the views of the item_treatment_record layout: a nested
 * ConstraintLayout, six TextViews and one plain View. The inflate overloads inflate that layout
 * and pass its root to bind, which finds each view by id under the root and fails on the first one
 * absent. The private constructor only stores what bind found, and the public fields are final and
 * set once.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class ItemTreatmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSigleCourseContent;

  @NonNull
  public final TextView itemCustomDetail;

  @NonNull
  public final TextView itemCustomTitle;

  @NonNull
  public final TextView tvFinshtime;

  @NonNull
  public final TextView tvMediaScore;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTreatmentDuration;

  /**
   * Declared as a plain View, so bind accepts whatever view type carries this id.
   */
  @NonNull
  public final View views;

  private ItemTreatmentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSigleCourseContent, @NonNull TextView itemCustomDetail,
      @NonNull TextView itemCustomTitle, @NonNull TextView tvFinshtime,
      @NonNull TextView tvMediaScore, @NonNull TextView tvSort,
      @NonNull TextView tvTreatmentDuration, @NonNull View views) {
    this.rootView = rootView;
    this.clSigleCourseContent = clSigleCourseContent;
    this.itemCustomDetail = itemCustomDetail;
    this.itemCustomTitle = itemCustomTitle;
    this.tvFinshtime = tvFinshtime;
    this.tvMediaScore = tvMediaScore;
    this.tvSort = tvSort;
    this.tvTreatmentDuration = tvTreatmentDuration;
    this.views = views;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps its return value the layout root. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_treatment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in a fixed order. The first null jumps past the return, and id still holds
    // that view's id for the message.
    missingId: {
      id = R.id.cl_SigleCourseContent;
      ConstraintLayout clSigleCourseContent = rootView.findViewById(id);
      if (clSigleCourseContent == null) {
        break missingId;
      }

      id = R.id.item_custom_detail;
      TextView itemCustomDetail = rootView.findViewById(id);
      if (itemCustomDetail == null) {
        break missingId;
      }

      id = R.id.item_custom_title;
      TextView itemCustomTitle = rootView.findViewById(id);
      if (itemCustomTitle == null) {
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

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemTreatmentRecordBinding((ConstraintLayout) rootView, clSigleCourseContent,
          itemCustomDetail, itemCustomTitle, tvFinshtime, tvMediaScore, tvSort, tvTreatmentDuration,
          views);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
