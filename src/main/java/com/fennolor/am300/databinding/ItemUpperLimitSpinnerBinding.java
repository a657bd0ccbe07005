/*
 * Gives typed access to the two views of the item_upper_limit_spinner layout, an ImageView and a
 * TextView. The inflate overloads inflate the layout and hand its root to bind, which finds both
 * views by id and builds the binding. bind throws if either view is absent, so a returned binding
 * never holds a null field.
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

public final class ItemUpperLimitSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconSelected;

  @NonNull
  public final TextView tvUpperLimitValue;

  private ItemUpperLimitSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconSelected, @NonNull TextView tvUpperLimitValue) {
    this.rootView = rootView;
    this.ivIconSelected = ivIconSelected;
    this.tvUpperLimitValue = tvUpperLimitValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpperLimitSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpperLimitSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that root is the layout itself, which bind needs.
    // Attaching, if asked, happens through addView.
    View root = inflater.inflate(R.layout.item_upper_limit_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpperLimitSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is checked first, so when both views are missing the message names
    // iv_icon_selected.
    missingId: {
      id = R.id.iv_icon_selected;
      ImageView ivIconSelected = rootView.findViewById(id);
      if (ivIconSelected == null) {
        break missingId;
      }

      id = R.id.tv_upper_limit_value;
      TextView tvUpperLimitValue = rootView.findViewById(id);
      if (tvUpperLimitValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ItemUpperLimitSpinnerBinding((ConstraintLayout) rootView, ivIconSelected,
          tvUpperLimitValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
