/*
 * Wraps the item_custom_course_detail layout, a ConstraintLayout root with two ImageViews and two
 * TextViews, as a view binding. inflate creates the tree and passes it to bind, which looks up the
 * four views by id in a fixed order. The binding is built only if all four are found. Any absent
 * view ends the search at once, and a NullPointerException names that id.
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

public final class ItemCustomCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCustomCourseCover;

  @NonNull
  public final TextView itemCustomCourseTime;

  @NonNull
  public final TextView itemCustomCourseTitle;

  @NonNull
  public final ImageView itemCustomNext;

  /**
   * Only bind calls this, after every view has been confirmed non-null.
   */
  private ItemCustomCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCustomCourseCover, @NonNull TextView itemCustomCourseTime,
      @NonNull TextView itemCustomCourseTitle, @NonNull ImageView itemCustomNext) {
    this.rootView = rootView;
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
  public static ItemCustomCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_course_detail, parent, false);
    // Inflation uses the parent only for layout params. The view is added afterwards, so parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the first missing view.
    // For example, if the cover and time are found but the title is absent, the message names
    // item_custom_course_title and item_custom_next is never checked.
    missingId: {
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

      // The cast requires the root itself to be a ConstraintLayout.
      return new ItemCustomCourseDetailBinding((ConstraintLayout) rootView, itemCustomCourseCover,
          itemCustomCourseTime, itemCustomCourseTitle, itemCustomNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
