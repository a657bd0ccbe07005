/*
 * Binds the item_report_symptoms layout, a LinearLayout with no child lookups, exposing it both as
 * the root and as clContainerReportSymptoms. Both inflate paths end in bind, which only checks and
 * casts the root.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class ItemReportSymptomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; no child views of this layout are bound.
   */
  @NonNull
  public final LinearLayout clContainerReportSymptoms;

  private ItemReportSymptomsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContainerReportSymptoms) {
    this.rootView = rootView;
    this.clContainerReportSymptoms = clContainerReportSymptoms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportSymptomsBinding bind(@NonNull View rootView) {
    // With no children to find, this guard is the only check here, and its message is "rootView"
    // rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout rootView_ = (LinearLayout) rootView;

    return new ItemReportSymptomsBinding((LinearLayout) rootView, rootView_);
  }
}
