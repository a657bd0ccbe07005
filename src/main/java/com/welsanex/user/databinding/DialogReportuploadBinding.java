/*
 * Holds the report-upload dialog's views without data binding. inflate builds layout
 * dialog_reportupload, and bind looks up the close icon, the image list and the negative text in
 * that order. All three are required: the first one missing stops the lookup and is named in a
 * NullPointerException, so a holder is only ever built with every view found.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welsanex.user.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class DialogReportuploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogCloseupload;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView dialogNegative;

  private DialogReportuploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDialogCloseupload, @NonNull RecyclerView rvImage, @NonNull TextView dialogNegative) {
    this.rootView = rootView;
    this.ivDialogCloseupload = ivDialogCloseupload;
    this.rvImage = rvImage;
    this.dialogNegative = dialogNegative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportuploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportuploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params while
    // root stays the inflated view that bind needs; attachToParent is honoured by adding the view
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_reportupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportuploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes the id it is about to look up into id first, so a break leaves the failing
    // id there; if rv_image is absent, for example, the message names rv_image even though the
    // close icon was found.
    missingId: {
      id = R.id.iv_dialog_closeupload;
      ImageView ivDialogCloseupload = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCloseupload == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.dialog_negative;
      TextView dialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegative == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; a root of any other view type fails this cast.
      return new DialogReportuploadBinding((ConstraintLayout) rootView, ivDialogCloseupload, rvImage, dialogNegative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
