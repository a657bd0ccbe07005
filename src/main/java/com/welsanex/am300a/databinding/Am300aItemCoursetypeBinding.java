/*
 * Holds typed references to the views of one course-type list row: a cover image, time and title
 * texts and a next arrow. Callers inflate the row layout or hand an existing row root to bind,
 * which checks the four child ids in order and builds the binding only if all are present. The
 * row's root doubles as the clCoursetypeContext field, so no lookup is made for it.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welsanex.am300a.R;

public final class Am300aItemCoursetypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clCoursetypeContext;

  @NonNull
  public final ImageView itemCustomCourseCover;

  @NonNull
  public final TextView itemCustomCourseTime;

  @NonNull
  public final TextView itemCustomCourseTitle;

  @NonNull
  public final ImageView itemCustomNext;

  /**
   * Only bind calls this constructor, after every child lookup has succeeded.
   */
  private Am300aItemCoursetypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoursetypeContext, @NonNull ImageView itemCustomCourseCover,
      @NonNull TextView itemCustomCourseTime, @NonNull TextView itemCustomCourseTitle,
      @NonNull ImageView itemCustomNext) {
    this.rootView = rootView;
    this.clCoursetypeContext = clCoursetypeContext;
    this.itemCustomCourseCover = itemCustomCourseCover;
    this.itemCustomCourseTime = itemCustomCourseTime;
    this.itemCustomCourseTitle = itemCustomCourseTitle;
    this.itemCustomNext = itemCustomNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300aItemCoursetypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is built with no parent; for list rows, the three-argument form with the list as
    // parent gives the row proper layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300aItemCoursetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind receives the row root, and it is attached manually
    // below only when asked.
    View root = inflater.inflate(R.layout.am300a_item_coursetype, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300aItemCoursetypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clCoursetypeContext = (ConstraintLayout) rootView;

      id = R.id.item_custom_course_cover;
      ImageView itemCustomCourseCover = rootView.findViewById(id);
      if (itemCustomCourseCover == null) {
        break missingId;
      }

      id = R.id.item_custom_course_time;
      TextView itemCustomCourseTime = rootView.findViewById(id);
      if (itemCustomCourseTime == null) {
        break missingId;
      }

      id = R.id.item_custom_course_title;
      TextView itemCustomCourseTitle = rootView.findViewById(id);
      if (itemCustomCourseTitle == null) {
        break missingId;
      }

      id = R.id.item_custom_next;
      ImageView itemCustomNext = rootView.findViewById(id);
      if (itemCustomNext == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as clCoursetypeContext.
      return new Am300aItemCoursetypeBinding((ConstraintLayout) rootView, clCoursetypeContext,
          itemCustomCourseCover, itemCustomCourseTime, itemCustomCourseTitle, itemCustomNext);
    }
    // This is reached only by a break, and id then names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the cover and time views exist but item_custom_course_title does not, the
    // message names that id and item_custom_next is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
