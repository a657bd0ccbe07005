/*
 * Binds the item_report_symptoms_detail layout, a ConstraintLayout root with an image, a plain
 * View and a text label, to typed fields. bind takes the root itself as clReportSymptomItem, then
 * looks up the other three children by ID in order. It constructs the holder only if all three are
 * present; a missing one raises NullPointerException naming its resource. The inflate overloads
 * only inflate and optionally attach before delegating to bind.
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

public final class ItemReportSymptomsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, taken from the cast in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout clReportSymptomItem;

  @NonNull
  public final ImageView ivSymptomItem;

  /**
   * Declared as View, so any view class under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View ivSymptomItemLine;

  @NonNull
  public final TextView tvSymptomItemLabel;

  private ItemReportSymptomsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReportSymptomItem, @NonNull ImageView ivSymptomItem,
      @NonNull View ivSymptomItemLine, @NonNull TextView tvSymptomItemLabel) {
    this.rootView = rootView;
    this.clReportSymptomItem = clReportSymptomItem;
    this.ivSymptomItem = ivSymptomItem;
    this.ivSymptomItemLine = ivSymptomItemLine;
    this.tvSymptomItemLabel = tvSymptomItemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportSymptomsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportSymptomsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_report_symptoms_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportSymptomsDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type throws ClassCastException even if
      // every child is present.
      ConstraintLayout clReportSymptomItem = (ConstraintLayout) rootView;

      id = R.id.iv_symptom_item;
      ImageView ivSymptomItem = rootView.findViewById(id);
      if (ivSymptomItem == null) {
        break missingId;
      }

      id = R.id.iv_symptom_item_line;
      View ivSymptomItemLine = rootView.findViewById(id);
      if (ivSymptomItemLine == null) {
        break missingId;
      }

      id = R.id.tv_symptom_item_label;
      TextView tvSymptomItemLabel = rootView.findViewById(id);
      if (tvSymptomItemLabel == null) {
        break missingId;
      }

      return new ItemReportSymptomsDetailBinding((ConstraintLayout) rootView, clReportSymptomItem,
          ivSymptomItem, ivSymptomItemLine, tvSymptomItemLabel);
    }
    // For example, a layout with iv_symptom_item but no iv_symptom_item_line leaves id at
    // R.id.iv_symptom_item_line, and that name is reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
