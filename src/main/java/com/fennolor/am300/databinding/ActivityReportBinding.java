/*
 * Binds the report screen layout without data binding: bind looks up the list view and toolbar
 * under the root by ID and keeps them with the root in final fields. inflate always inflates
 * detached and attaches afterwards if asked, then goes through bind, so both paths check the same
 * required views.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;
import com.fennolor.am300.view.ReviewRecyclerView;
import com.welsanex.module_common.view.CommonToolbar;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReviewRecyclerView reportRv;

  @NonNull
  public final CommonToolbar reportTb;

  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReviewRecyclerView reportRv, @NonNull CommonToolbar reportTb) {
    this.rootView = rootView;
    this.reportRv = reportRv;
    this.reportTb = reportTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; the
    // inflater would instead return the parent if it attached here.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to one error path while id still holds the ID
    // that failed.
    missingId: {
      id = R.id.report_rv;
      ReviewRecyclerView reportRv = (ReviewRecyclerView) rootView.findViewById(id);
      if (reportRv == null) {
        break missingId;
      }

      id = R.id.report_tb;
      CommonToolbar reportTb = (CommonToolbar) rootView.findViewById(id);
      if (reportTb == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityReportBinding((ConstraintLayout) rootView, reportRv, reportTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if report_tb is absent, id is report_tb's ID and the message ends with its
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
