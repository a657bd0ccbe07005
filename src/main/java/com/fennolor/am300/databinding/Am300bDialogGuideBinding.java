/*
 * Wraps an inflated am300b_dialog_guide, exposing its ConstraintLayout root and two ImageViews,
 * the close button and the guide picture. Both inflate overloads end in bind. bind looks up the
 * close button first, then the picture, and throws naming whichever id is missing first.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fennolor.am300.R;

/** View binding for am300b_dialog_guide: the electrode placement picture and its close button. */
public final class Am300bDialogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView am300bPostpartumClose;

  @NonNull
  public final ImageView am300bPostpartumGuide;

  private Am300bDialogGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView am300bPostpartumClose, @NonNull ImageView am300bPostpartumGuide) {
    this.rootView = rootView;
    this.am300bPostpartumClose = am300bPostpartumClose;
    this.am300bPostpartumGuide = am300bPostpartumGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bDialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bDialogGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view means the dialog's own root is what gets bound.
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.am300b_dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bDialogGuideBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared error path with id holding the id that was not found.
    // If both views are absent, only am300b_postpartum_close is reported.
    missingId: {
      id = R.id.am300b_postpartum_close;
      ImageView am300bPostpartumClose = rootView.findViewById(id);
      if (am300bPostpartumClose == null) {
        break missingId;
      }

      id = R.id.am300b_postpartum_guide;
      ImageView am300bPostpartumGuide = rootView.findViewById(id);
      if (am300bPostpartumGuide == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new Am300bDialogGuideBinding((ConstraintLayout) rootView, am300bPostpartumClose, am300bPostpartumGuide);
    }
    // getResourceName converts the missing numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
