/*
 * Binds the am300b_video_item layout: a ConstraintLayout root with an ImageView and a TextView.
 * bind exposes the root under two fields and checks iv_image and then tv_name. If either is
 * missing it throws with that view's resource name.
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

public final class Am300bVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout clContainerItemTrainGuide;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  private Am300bVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainerItemTrainGuide, @NonNull ImageView ivImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContainerItemTrainGuide = clContainerItemTrainGuide;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching afterwards with addView
    // leaves the returned root as the item's ConstraintLayout.
    View root = inflater.inflate(R.layout.am300b_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bVideoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Comes from casting the root, not from findViewById, so this field never causes the
      // missing-view error.
      ConstraintLayout clContainerItemTrainGuide = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both child lookups returned non-null views.
      return new Am300bVideoItemBinding((ConstraintLayout) rootView, clContainerItemTrainGuide,
          ivImage, tvName);
    }
    // id holds whichever lookup broke out. iv_image is reported first if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
