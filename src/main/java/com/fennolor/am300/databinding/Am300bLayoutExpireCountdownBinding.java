/*
 * Binds the expire-countdown layout: a ConstraintLayout root that holds a CheckBox and a TextView,
 * both exposed as final fields. inflate creates the tree and hands it to bind. bind checks
 * cb_not_reminding and then dialog_tips, and throws naming whichever is missing first.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class Am300bLayoutExpireCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNotReminding;

  @NonNull
  public final TextView dialogTips;

  private Am300bLayoutExpireCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNotReminding, @NonNull TextView dialogTips) {
    this.rootView = rootView;
    this.cbNotReminding = cbNotReminding;
    this.dialogTips = dialogTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bLayoutExpireCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bLayoutExpireCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached with addView after inflation, so the returned root is the layout's own
    // ConstraintLayout. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.am300b_layout_expire_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bLayoutExpireCountdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_not_reminding;
      CheckBox cbNotReminding = (CheckBox) rootView.findViewById(id);
      // Checked first, so if both views are absent the error names cb_not_reminding.
      if (cbNotReminding == null) {
        break missingId;
      }

      id = R.id.dialog_tips;
      TextView dialogTips = (TextView) rootView.findViewById(id);
      if (dialogTips == null) {
        break missingId;
      }

      return new Am300bLayoutExpireCountdownBinding((ConstraintLayout) rootView, cbNotReminding,
          dialogTips);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
