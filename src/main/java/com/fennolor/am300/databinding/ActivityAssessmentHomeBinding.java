/*
 * Holds the toolbar and list of activity_assessment_home through plain view binding. inflate
 * always goes through bind, which looks up each required view by id. It either builds the holder
 * or throws, naming the first view it could not find.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fennolor.am300.R;
import com.welsanex.module_common.view.CommonToolbar;

/** View binding for activity_assessment_home: a toolbar over the list of assessments. */
public final class ActivityAssessmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbar customCourseTb;

  @NonNull
  public final RecyclerView rvCustomAssessment;

  private ActivityAssessmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbar customCourseTb, @NonNull RecyclerView rvCustomAssessment) {
    this.rootView = rootView;
    this.customCourseTb = customCourseTb;
    this.rvCustomAssessment = rvCustomAssessment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root its layout params, and attaching is done by hand
    // just below. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assessment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a miss, the code after the block reports the view
      // that failed.
      id = R.id.custom_course_tb;
      CommonToolbar customCourseTb = rootView.findViewById(id);
      if (customCourseTb == null) {
        break missingId;
      }

      id = R.id.rv_custom_assessment;
      RecyclerView rvCustomAssessment = rootView.findViewById(id);
      if (rvCustomAssessment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityAssessmentHomeBinding((ConstraintLayout) rootView, customCourseTb, rvCustomAssessment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in custom_course_tb when
    // the toolbar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
