/*
 * Looks up the PDF screen's toolbar and PDFView under a ConstraintLayout root and keeps them as
 * fields. inflate always inflates without attaching, adds the root to parent itself when asked,
 * and then hands the root to bind. bind checks each required view in turn and constructs the
 * binding only once both are found.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennolor.am300.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.welsanex.module_common.view.CommonToolbar;

/** View binding for layout/activity_pdf, in the view binding compiler's generated form. */
public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbar title;

  @NonNull
  public final PDFView loadPdfView;

  private ActivityPdfBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbar title, @NonNull PDFView loadPdfView) {
    this.rootView = rootView;
    this.title = title;
    this.loadPdfView = loadPdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout parameters from parent. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // findChildViewById searches the root's descendants and skips the root itself.
      CommonToolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.load_pdf_view;
      PDFView loadPdfView = ViewBindings.findChildViewById(rootView, id);
      if (loadPdfView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPdfBinding((ConstraintLayout) rootView, title, loadPdfView);
    }
    // id still holds the lookup that failed first, so the message names that view; getResourceName
    // turns the int into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
