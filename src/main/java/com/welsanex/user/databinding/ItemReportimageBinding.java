/*
 * View binding for item_reportimage, whose FrameLayout root is exposed as flContextPic and holds
 * six child views. These are close, mask and uploaded images, a fail TextView, a ProgressBar and a
 * SquareImageView from the image selector library. inflate inflates unattached, optionally adds
 * the view to the parent, and hands the root to bind. bind fetches the children in a fixed order
 * and stops at the first one absent, throwing NullPointerException with that id's resource name; a
 * binding is built only when all six are found.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.imageselector.view.SquareImageView;
import com.welsanex.user.R;

public final class ItemReportimageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContextPic;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * A TextView, not an image; bind fetches it as one.
   */
  @NonNull
  public final TextView ivDialogFail;

  @NonNull
  public final ImageView ivDialogMask;

  @NonNull
  public final ProgressBar ivDialogProgress;

  @NonNull
  public final ImageView ivDialogUploaded;

  @NonNull
  public final SquareImageView ivImage;

  private ItemReportimageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContextPic,
      @NonNull ImageView ivDialogClose, @NonNull TextView ivDialogFail,
      @NonNull ImageView ivDialogMask, @NonNull ProgressBar ivDialogProgress,
      @NonNull ImageView ivDialogUploaded, @NonNull SquareImageView ivImage) {
    this.rootView = rootView;
    this.flContextPic = flContextPic;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogFail = ivDialogFail;
    this.ivDialogMask = ivDialogMask;
    this.ivDialogProgress = ivDialogProgress;
    this.ivDialogUploaded = ivDialogUploaded;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root, which bind requires even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reportimage, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportimageBinding bind(@NonNull View rootView) {
    // Casting the root first means a non-FrameLayout root fails with ClassCastException before any
    // lookup.
    FrameLayout flContextPic = (FrameLayout) rootView;

    int id;
    // id is updated before each lookup, so the error names the first absent view: a missing
    // iv_dialog_mask is reported even if iv_image is missing too.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fail;
      TextView ivDialogFail = rootView.findViewById(id);
      if (ivDialogFail == null) {
        break missingId;
      }

      id = R.id.iv_dialog_mask;
      ImageView ivDialogMask = rootView.findViewById(id);
      if (ivDialogMask == null) {
        break missingId;
      }

      id = R.id.iv_dialog_progress;
      ProgressBar ivDialogProgress = rootView.findViewById(id);
      if (ivDialogProgress == null) {
        break missingId;
      }

      id = R.id.iv_dialog_uploaded;
      ImageView ivDialogUploaded = rootView.findViewById(id);
      if (ivDialogUploaded == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SquareImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // rootView and flContextPic are the same object, stored under two names.
      return new ItemReportimageBinding((FrameLayout) rootView, flContextPic, ivDialogClose,
          ivDialogFail, ivDialogMask, ivDialogProgress, ivDialogUploaded, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
