/*
 * Binds the symptom screen layout without data binding, holding the toolbar, header container,
 * agree button and header image next to the root. inflate inflates detached, attaches to the
 * parent only when asked, and then calls bind. bind looks the four views up in a fixed order and
 * stops at the first one missing.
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
import com.welsanex.module_common.view.CommonToolbar;

public final class ActivitySymptomWBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbar beBpToolbar;

  @NonNull
  public final ConstraintLayout rlContainerSymptomWHeader;

  @NonNull
  public final TextView tvBtnAgree;

  @NonNull
  public final ImageView tvSymptomWHeader;

  /**
   * All five arguments are required; bind is the only caller and passes none as null.
   */
  private ActivitySymptomWBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbar beBpToolbar,
      @NonNull ConstraintLayout rlContainerSymptomWHeader, @NonNull TextView tvBtnAgree,
      @NonNull ImageView tvSymptomWHeader) {
    this.rootView = rootView;
    this.beBpToolbar = beBpToolbar;
    this.rlContainerSymptomWHeader = rlContainerSymptomWHeader;
    this.tvBtnAgree = tvBtnAgree;
    this.tvSymptomWHeader = tvSymptomWHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymptomWBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so layout params come from the layout alone until the caller adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomWBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_symptom_w, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymptomWBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: toolbar, header container, agree button, header image; id is updated
    // before each so the error names the one that failed.
    missingId: {
      id = R.id.be_bp_toolbar;
      CommonToolbar beBpToolbar = (CommonToolbar) rootView.findViewById(id);
      if (beBpToolbar == null) {
        break missingId;
      }

      id = R.id.rl_container_symptom_w_header;
      ConstraintLayout rlContainerSymptomWHeader = (ConstraintLayout) rootView.findViewById(id);
      if (rlContainerSymptomWHeader == null) {
        break missingId;
      }

      id = R.id.tv_btn_agree;
      TextView tvBtnAgree = (TextView) rootView.findViewById(id);
      if (tvBtnAgree == null) {
        break missingId;
      }

      id = R.id.tv_symptom_w_header;
      // The header view is looked up as an ImageView, so the layout must declare an ImageView
      // under this ID or the cast fails.
      ImageView tvSymptomWHeader = (ImageView) rootView.findViewById(id);
      if (tvSymptomWHeader == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new ActivitySymptomWBinding((ConstraintLayout) rootView, beBpToolbar,
          rlContainerSymptomWHeader, tvBtnAgree, tvSymptomWHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If two views are missing, only the first in lookup order is reported; for example a missing
    // container hides a later missing button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
