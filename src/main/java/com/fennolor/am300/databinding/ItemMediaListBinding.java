/*
 * Gives typed access to the five children of the item_media_list layout, two ImageViews and three
 * TextViews, under a ConstraintLayout root. Both inflate overloads inflate that layout and pass
 * the root to bind. bind checks each id in turn and builds the instance only when all five are
 * found; any missing view ends the lookup with a NullPointerException naming it.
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

public final class ItemMediaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names mirror the view ids, including imageView27.
   */
  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView ivMultiMediaCover;

  @NonNull
  public final TextView tvMultiMediaTime;

  @NonNull
  public final TextView tvMultiMediaTip;

  @NonNull
  public final TextView tvMultiMediaTitle;

  private ItemMediaListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView27,
      @NonNull ImageView ivMultiMediaCover, @NonNull TextView tvMultiMediaTime,
      @NonNull TextView tvMultiMediaTip, @NonNull TextView tvMultiMediaTitle) {
    this.rootView = rootView;
    this.imageView27 = imageView27;
    this.ivMultiMediaCover = ivMultiMediaCover;
    this.tvMultiMediaTime = tvMultiMediaTime;
    this.tvMultiMediaTip = tvMultiMediaTip;
    this.tvMultiMediaTitle = tvMultiMediaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it without adding it yet.
    View root = inflater.inflate(R.layout.item_media_list, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Checked first; later ids are not looked up once one is missing.
      id = R.id.imageView27;
      ImageView imageView27 = rootView.findViewById(id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.iv_multi_media_cover;
      ImageView ivMultiMediaCover = rootView.findViewById(id);
      if (ivMultiMediaCover == null) {
        break missingId;
      }

      id = R.id.tv_multi_media_time;
      TextView tvMultiMediaTime = rootView.findViewById(id);
      if (tvMultiMediaTime == null) {
        break missingId;
      }

      id = R.id.tv_multi_media_tip;
      TextView tvMultiMediaTip = rootView.findViewById(id);
      if (tvMultiMediaTip == null) {
        break missingId;
      }

      id = R.id.tv_multi_media_title;
      TextView tvMultiMediaTitle = rootView.findViewById(id);
      if (tvMultiMediaTitle == null) {
        break missingId;
      }

      // All five lookups succeeded by this point; the root cast still requires a ConstraintLayout.
      return new ItemMediaListBinding((ConstraintLayout) rootView, imageView27, ivMultiMediaCover,
          tvMultiMediaTime, tvMultiMediaTip, tvMultiMediaTitle);
    }
    // id still holds the failing id, for example tv_multi_media_title when only the last lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
