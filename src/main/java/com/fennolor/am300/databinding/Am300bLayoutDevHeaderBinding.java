/*
 * Gives typed access to the views of the am300b_layout_dev_header tree, whose root is a
 * ConstraintLayout holding a nested ConstraintLayout, two ImageViews and three TextViews. Both
 * inflate overloads lead into bind. bind finds each child by id in a fixed order and builds the
 * holder only when every lookup succeeds, and otherwise throws an error that names the first id it
 * could not find.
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

public final class Am300bLayoutDevHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBle;

  @NonNull
  public final ImageView homeDevBack;

  @NonNull
  public final TextView homeDevConnectionState;

  @NonNull
  public final TextView homeDevName;

  @NonNull
  public final TextView homeDevType;

  @NonNull
  public final ImageView homeUserAvatar;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument is
   * non-null.
   */
  private Am300bLayoutDevHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBle, @NonNull ImageView homeDevBack,
      @NonNull TextView homeDevConnectionState, @NonNull TextView homeDevName,
      @NonNull TextView homeDevType, @NonNull ImageView homeUserAvatar) {
    this.rootView = rootView;
    this.clBle = clBle;
    this.homeDevBack = homeDevBack;
    this.homeDevConnectionState = homeDevConnectionState;
    this.homeDevName = homeDevName;
    this.homeDevType = homeDevType;
    this.homeUserAvatar = homeUserAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bLayoutDevHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bLayoutDevHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attachment happens separately, so bind gets the layout's own
    // root and not the parent. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.am300b_layout_dev_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bLayoutDevHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_ble;
      ConstraintLayout clBle = (ConstraintLayout) rootView.findViewById(id);
      if (clBle == null) {
        break missingId;
      }

      id = R.id.home_dev_back;
      ImageView homeDevBack = (ImageView) rootView.findViewById(id);
      if (homeDevBack == null) {
        break missingId;
      }

      id = R.id.home_dev_connection_state;
      TextView homeDevConnectionState = (TextView) rootView.findViewById(id);
      if (homeDevConnectionState == null) {
        break missingId;
      }

      id = R.id.home_dev_name;
      TextView homeDevName = (TextView) rootView.findViewById(id);
      if (homeDevName == null) {
        break missingId;
      }

      id = R.id.home_dev_type;
      TextView homeDevType = (TextView) rootView.findViewById(id);
      if (homeDevType == null) {
        break missingId;
      }

      id = R.id.home_user_avatar;
      ImageView homeUserAvatar = (ImageView) rootView.findViewById(id);
      if (homeUserAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new Am300bLayoutDevHeaderBinding((ConstraintLayout) rootView, clBle, homeDevBack,
          homeDevConnectionState, homeDevName, homeDevType, homeUserAvatar);
    }
    // id still holds the id of the lookup that failed. If home_dev_name and home_user_avatar are
    // both absent, the message names home_dev_name, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
