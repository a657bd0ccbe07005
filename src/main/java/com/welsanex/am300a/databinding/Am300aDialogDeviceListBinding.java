/*
 * Binds the device-list dialog layout without data binding: bind looks up the two ImageViews and
 * the RecyclerView by ID on the root and wraps them, and both inflate forms go through bind. A
 * missing view stops the lookup at once and throws with that view's resource name.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welsanex.am300a.R;

public final class Am300aDialogDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgScanRefresh;

  @NonNull
  public final RecyclerView rvData;

  private Am300aDialogDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull ImageView imgScanRefresh, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgScanRefresh = imgScanRefresh;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300aDialogDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot(), for example as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300aDialogDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it for layout parameters while this method
    // controls attaching. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.am300a_dialog_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300aDialogDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_scan_refresh;
      ImageView imgScanRefresh = rootView.findViewById(id);
      if (imgScanRefresh == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new Am300aDialogDeviceListBinding((LinearLayout) rootView, imgClose, imgScanRefresh, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
