/*
 * Binds the item_report_recommend layout, whose root is a LinearLayout, to typed references for
 * two ConstraintLayouts, two image views, two text labels and a RecyclerView. bind treats the root
 * itself as one of the fields, then looks up the seven children by ID in order. It builds the
 * holder only when all are found and otherwise throws with the missing resource name. The
 * RecyclerView is handed out as found; this class sets no adapter or layout manager on it.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class ItemReportRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind passes the cast root for both, so getRoot() and this field refer
   * to the same view.
   */
  @NonNull
  public final LinearLayout clContainerReportTp;

  @NonNull
  public final ConstraintLayout clReportTpItem01;

  @NonNull
  public final ConstraintLayout clReportTpItem02;

  @NonNull
  public final ImageView ivTpItem01;

  @NonNull
  public final ImageView ivTpItem02;

  @NonNull
  public final RecyclerView rvReportTpList;

  @NonNull
  public final TextView tvTpItem01Label;

  @NonNull
  public final TextView tvTpItem02Label;

  private ItemReportRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContainerReportTp, @NonNull ConstraintLayout clReportTpItem01,
      @NonNull ConstraintLayout clReportTpItem02, @NonNull ImageView ivTpItem01,
      @NonNull ImageView ivTpItem02, @NonNull RecyclerView rvReportTpList,
      @NonNull TextView tvTpItem01Label, @NonNull TextView tvTpItem02Label) {
    this.rootView = rootView;
    this.clContainerReportTp = clContainerReportTp;
    this.clReportTpItem01 = clReportTpItem01;
    this.clReportTpItem02 = clReportTpItem02;
    this.ivTpItem01 = ivTpItem01;
    this.ivTpItem02 = ivTpItem02;
    this.rvReportTpList = rvReportTpList;
    this.tvTpItem01Label = tvTpItem01Label;
    this.tvTpItem02Label = tvTpItem02Label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_report_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportRecommendBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child is
      // looked up.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // Order matters for the message: with both iv_tp_item_01 and rv_report_tp_list absent, the
      // exception names iv_tp_item_01, the earlier lookup.
      id = R.id.cl_report_tp_item_01;
      ConstraintLayout clReportTpItem01 = rootView.findViewById(id);
      if (clReportTpItem01 == null) {
        break missingId;
      }

      id = R.id.cl_report_tp_item_02;
      ConstraintLayout clReportTpItem02 = rootView.findViewById(id);
      if (clReportTpItem02 == null) {
        break missingId;
      }

      id = R.id.iv_tp_item_01;
      ImageView ivTpItem01 = rootView.findViewById(id);
      if (ivTpItem01 == null) {
        break missingId;
      }

      id = R.id.iv_tp_item_02;
      ImageView ivTpItem02 = rootView.findViewById(id);
      if (ivTpItem02 == null) {
        break missingId;
      }

      id = R.id.rv_report_tp_list;
      // Assigned to RecyclerView without a check, so a different view class under this ID fails
      // with ClassCastException instead of the missing-view exception.
      RecyclerView rvReportTpList = rootView.findViewById(id);
      if (rvReportTpList == null) {
        break missingId;
      }

      id = R.id.tv_tp_item_01_label;
      TextView tvTpItem01Label = rootView.findViewById(id);
      if (tvTpItem01Label == null) {
        break missingId;
      }

      id = R.id.tv_tp_item_02_label;
      TextView tvTpItem02Label = rootView.findViewById(id);
      if (tvTpItem02Label == null) {
        break missingId;
      }

      return new ItemReportRecommendBinding((LinearLayout) rootView, rootView_, clReportTpItem01,
          clReportTpItem02, ivTpItem01, ivTpItem02, rvReportTpList, tvTpItem01Label,
          tvTpItem02Label);
    }
    // When only tv_tp_item_02_label is absent, id holds that ID here and the message ends in
    // id/tv_tp_item_02_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
