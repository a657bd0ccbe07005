/*
 * Holds the welcome layout's root ConstraintLayout and its two ImageViews, which bind finds either
 * directly or after one of the inflate overloads builds the view tree.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welsanex.user.R;

public final class UserActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  /**
   * Looked up by tv_app_name but typed as ImageView, so the view under that id has to be an
   * ImageView or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvAppName;

  private UserActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView10, @NonNull ImageView tvAppName) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root. When
    // attachToParent is true, the parent must be non-null because the root is added to it
    // directly.
    View root = inflater.inflate(R.layout.user_activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      ImageView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      // At this point both views have been found, so construction succeeds unless the root is not
      // a ConstraintLayout, which fails on the cast.
      return new UserActivityWelcomeBinding((ConstraintLayout) rootView, imageView10, tvAppName);
    }
    // id still holds the last id tried. For example, a layout that has imageView10 but lacks
    // tv_app_name reports tv_app_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
