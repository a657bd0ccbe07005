/*
 * Keeps typed references to the views of the item_train layout. Both inflate overloads inflate the
 * layout and pass its root to bind, which looks up one ImageView and four TextViews by id and
 * builds the instance through the private constructor. bind can also wrap a tree inflated
 * elsewhere. The references are final, so each binding stays tied to the one view tree it was
 * built from.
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

public final class ItemTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTpItemState;

  @NonNull
  public final TextView tvTpInfoDuration;

  @NonNull
  public final TextView tvTpItemState;

  @NonNull
  public final TextView tvTpTitle;

  @NonNull
  public final TextView tvTpiProgress;

  /**
   * Private so that every instance comes from bind, after each view has been found.
   */
  private ItemTrainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTpItemState,
      @NonNull TextView tvTpInfoDuration, @NonNull TextView tvTpItemState,
      @NonNull TextView tvTpTitle, @NonNull TextView tvTpiProgress) {
    this.rootView = rootView;
    this.ivTpItemState = ivTpItemState;
    this.tvTpInfoDuration = tvTpInfoDuration;
    this.tvTpItemState = tvTpItemState;
    this.tvTpTitle = tvTpTitle;
    this.tvTpiProgress = tvTpiProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, since
    // inflating with attach set to true would return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.item_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the exception below. id then holds the id
    // just tried, so the message names the first missing view in this order.
    missingId: {
      id = R.id.iv_tp_item_state;
      ImageView ivTpItemState = rootView.findViewById(id);
      if (ivTpItemState == null) {
        break missingId;
      }

      id = R.id.tv_tp_info_duration;
      TextView tvTpInfoDuration = rootView.findViewById(id);
      if (tvTpInfoDuration == null) {
        break missingId;
      }

      id = R.id.tv_tp_item_state;
      TextView tvTpItemState = rootView.findViewById(id);
      if (tvTpItemState == null) {
        break missingId;
      }

      id = R.id.tv_tp_title;
      TextView tvTpTitle = rootView.findViewById(id);
      if (tvTpTitle == null) {
        break missingId;
      }

      id = R.id.tv_tpi_progress;
      TextView tvTpiProgress = rootView.findViewById(id);
      if (tvTpiProgress == null) {
        break missingId;
      }

      return new ItemTrainBinding((ConstraintLayout) rootView, ivTpItemState, tvTpInfoDuration,
          tvTpItemState, tvTpTitle, tvTpiProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
