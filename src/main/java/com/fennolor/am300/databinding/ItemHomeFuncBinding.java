/*
 * Holds typed references to the three children of the item_home_func layout: an ImageView and two
 * TextViews under a FrameLayout root. Both inflate overloads inflate that layout and pass the root
 * to bind, which resolves each child by id. bind either returns a complete instance or throws
 * NullPointerException naming the missing id.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class ItemHomeFuncBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemFuncImg;

  @NonNull
  public final TextView itemFuncName;

  @NonNull
  public final TextView tvSubtitle;

  private ItemHomeFuncBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemFuncImg,
      @NonNull TextView itemFuncName, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.itemFuncImg = itemFuncImg;
    this.itemFuncName = itemFuncName;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_home_func, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFuncBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.item_func_img;
      ImageView itemFuncImg = rootView.findViewById(id);
      if (itemFuncImg == null) {
        break missingId;
      }

      id = R.id.item_func_name;
      TextView itemFuncName = rootView.findViewById(id);
      if (itemFuncName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new ItemHomeFuncBinding((FrameLayout) rootView, itemFuncImg, itemFuncName, tvSubtitle);
    }
    // id holds the id that failed; for example, a missing tv_subtitle means the two earlier
    // lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
