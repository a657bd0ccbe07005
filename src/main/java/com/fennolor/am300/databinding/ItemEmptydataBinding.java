/*
 * Wraps the item_emptydata layout, a ConstraintLayout root with one ImageView and two TextViews,
 * as a view binding. inflate creates the tree and passes it to bind, which resolves
 * iv_error_no_data, tv_error_no_data and tv_ok in that order. It builds the binding only if all
 * three are found, and otherwise throws a NullPointerException naming the first one missing.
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

public final class ItemEmptydataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivErrorNoData;

  @NonNull
  public final TextView tvErrorNoData;

  @NonNull
  public final TextView tvOk;

  private ItemEmptydataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivErrorNoData, @NonNull TextView tvErrorNoData, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivErrorNoData = ivErrorNoData;
    this.tvErrorNoData = tvErrorNoData;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptydataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for its layout params but attached only afterwards,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emptydata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptydataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step overwrites id before searching, so a break leaves it on the view that was not
      // found. With the image present and tv_error_no_data absent, tv_ok is never searched.
      id = R.id.iv_error_no_data;
      ImageView ivErrorNoData = rootView.findViewById(id);
      if (ivErrorNoData == null) {
        break missingId;
      }

      id = R.id.tv_error_no_data;
      TextView tvErrorNoData = rootView.findViewById(id);
      if (tvErrorNoData == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new ItemEmptydataBinding((ConstraintLayout) rootView, ivErrorNoData, tvErrorNoData,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
