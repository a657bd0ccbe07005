/*
 * Binds the am300b_progress_times_item layout, a FrameLayout root with one ImageView exposed as
 * imageView. inflate creates the tree, and bind checks that the image view exists before it builds
 * the holder.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class Am300bProgressTimesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  private Am300bProgressTimesItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bProgressTimesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Callers add getRoot() to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bProgressTimesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that bind receives the item's own root. Attachment,
    // if requested, follows with addView.
    View root = inflater.inflate(R.layout.am300b_progress_times_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bProgressTimesItemBinding bind(@NonNull View rootView) {
    // The only lookup. If it returns null, the NullPointerException message carries the full
    // resource name of imageView.
    int id = R.id.imageView;
    ImageView imageView = (ImageView) rootView.findViewById(id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the item root is not a FrameLayout.
    return new Am300bProgressTimesItemBinding((FrameLayout) rootView, imageView);
  }
}
