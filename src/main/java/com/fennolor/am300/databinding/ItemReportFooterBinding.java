/*
 * Holds typed references into the item_report_footer layout, a ConstraintLayout root with two text
 * views. Either inflate overload ends in bind, which resolves both children by ID in a fixed
 * order. It builds the holder only after both are found and otherwise throws with the missing
 * resource name.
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

public final class ItemReportFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemReportDisclaim;

  @NonNull
  public final TextView itemReportDisclaimTime;

  private ItemReportFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemReportDisclaim, @NonNull TextView itemReportDisclaimTime) {
    this.rootView = rootView;
    this.itemReportDisclaim = itemReportDisclaim;
    this.itemReportDisclaimTime = itemReportDisclaimTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView attaches the view when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_report_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportFooterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The root is not cast until construction, so a missing child is reported before a wrong
      // root type could surface as ClassCastException.
      id = R.id.item_report_disclaim;
      TextView itemReportDisclaim = rootView.findViewById(id);
      if (itemReportDisclaim == null) {
        break missingId;
      }

      id = R.id.item_report_disclaim_time;
      TextView itemReportDisclaimTime = rootView.findViewById(id);
      if (itemReportDisclaimTime == null) {
        break missingId;
      }

      return new ItemReportFooterBinding((ConstraintLayout) rootView, itemReportDisclaim,
          itemReportDisclaimTime);
    }
    // Resolves the numeric ID left by the failed lookup to its full resource name, in the form
    // package:id/name, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
