/*
 * Turns the item_image_list layout into a holder of its single ImageView. inflate builds the view
 * tree and passes it to bind, which finds img_data by id and wraps it with the root. If the view
 * is missing, bind throws a NullPointerException carrying its resource name. The root must be a
 * ConstraintLayout, because it is cast to one.
 */
package com.welsanex.imgpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welsanex.imgpicker.R;

public final class ItemImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgData;

  private ItemImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgData) {
    this.rootView = rootView;
    this.imgData = imgData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the item root itself; a null parent with attachToParent
    // true would fail at addView.
    View root = inflater.inflate(R.layout.item_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump straight to the error path, with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.img_data;
      ImageView imgData = (ImageView) rootView.findViewById(id);
      if (imgData == null) {
        break missingId;
      }

      return new ItemImageListBinding((ConstraintLayout) rootView, imgData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
