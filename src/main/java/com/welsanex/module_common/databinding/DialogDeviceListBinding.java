/*
 * View binding for the dialog_device_list layout: a ConstraintLayout root holding a
 * ConstraintLayout, two ImageViews, a RecyclerView and a TextView. The inflate overloads create
 * the layout and pass its root to bind. bind looks up five ids in turn and stops at the first one
 * not found, reporting it by resource name. Every field of a returned binding therefore refers to
 * a view in the tree.
 */
package com.welsanex.module_common.databinding;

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

import com.welsanex.module_common.R;

public final class DialogDeviceListBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; it is separate from the nested
   * clTitle container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgScanRefresh;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView textView;

  private DialogDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imgClose,
      @NonNull ImageView imgScanRefresh, @NonNull RecyclerView rvData,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgClose = imgClose;
    this.imgScanRefresh = imgScanRefresh;
    this.rvData = rvData;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // This form takes no parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so root stays the layout's own top view. Attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // Lookups run in field order, so if both img_scanRefresh and rv_data are missing, only
      // img_scanRefresh is named in the exception.
      id = R.id.img_scanRefresh;
      ImageView imgScanRefresh = rootView.findViewById(id);
      if (imgScanRefresh == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new DialogDeviceListBinding((ConstraintLayout) rootView, clTitle, imgClose,
          imgScanRefresh, rvData, textView);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
