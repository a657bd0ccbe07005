/*
 * Turns the activity_imge_list layout into a holder of typed child views. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and wraps them, with
 * the root, in a new instance. The lookups run in a fixed order and stop at the first missing
 * view, which is reported by resource name in a NullPointerException. The layout root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.welsanex.imgpicker.databinding;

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

import com.welsanex.imgpicker.R;

public final class ActivityImgeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvFolder;

  private ActivityImgeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull ImageView imgBack, @NonNull RecyclerView rvData, @NonNull TextView tvFolder) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.imgBack = imgBack;
    this.rvData = rvData;
    this.tvFolder = tvFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view manually below. With attachToParent
    // true, inflate would return the parent rather than the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.activity_imge_list, parent, false);
    // parent is marked nullable, but it must be non-null whenever attachToParent is true, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgeListBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = (RecyclerView) rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_folder;
      TextView tvFolder = (TextView) rootView.findViewById(id);
      if (tvFolder == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed, so every public field is non-null.
      return new ActivityImgeListBinding((ConstraintLayout) rootView, clBottom, clTop, imgBack,
          rvData, tvFolder);
    }
    // getResourceName turns the numeric id into its package:type/entry name, making the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
