/*
 * Wraps the item_popup_window layout so callers reach its root and two text views through typed
 * fields instead of repeated lookups. Both inflate overloads lead into bind, which casts the root
 * and looks up each child by ID. The holder is constructed only once every lookup succeeds;
 * otherwise bind throws with the resource name of the missing ID. Instances hold nothing but view
 * references, which are final after construction.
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

public final class ItemPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns it from the cast root rather than from a lookup, so it
   * is non-null whenever bind returns.
   */
  @NonNull
  public final ConstraintLayout csContentPop;

  @NonNull
  public final TextView itemReportIsChoose;

  @NonNull
  public final TextView tvReportUpperPop;

  private ItemPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csContentPop, @NonNull TextView itemReportIsChoose,
      @NonNull TextView tvReportUpperPop) {
    this.rootView = rootView;
    this.csContentPop = csContentPop;
    this.itemReportIsChoose = itemReportIsChoose;
    this.tvReportUpperPop = tvReportUpperPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent, if any, still supplies layout params, and
    // attaches separately below. With attachToParent true the parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout csContentPop = (ConstraintLayout) rootView;

      id = R.id.item_report_isChoose;
      TextView itemReportIsChoose = rootView.findViewById(id);
      if (itemReportIsChoose == null) {
        break missingId;
      }

      id = R.id.tv_report_upperPop;
      TextView tvReportUpperPop = rootView.findViewById(id);
      if (tvReportUpperPop == null) {
        break missingId;
      }

      return new ItemPopupWindowBinding((ConstraintLayout) rootView, csContentPop,
          itemReportIsChoose, tvReportUpperPop);
    }
    // id still holds the failed lookup, so when only tv_report_upperPop is absent the message ends
    // in id/tv_report_upperPop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
