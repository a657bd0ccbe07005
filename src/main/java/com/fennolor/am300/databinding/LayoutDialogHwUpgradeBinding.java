/*
 * Exposes the views of the layout_dialog_hw_upgrade layout: two Buttons, one ImageView and three
 * TextViews under a ConstraintLayout root. The inflate overloads inflate the layout and pass its
 * root to bind, which resolves each view by id in field order and builds the binding through the
 * private constructor. Callers reach the buttons and text views through the public final fields,
 * and the root through getRoot.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class LayoutDialogHwUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHwUpgradeCancel;

  @NonNull
  public final Button btnHwUpgradeConfirm;

  @NonNull
  public final ImageView ivUpgradeCover;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView tvHwUpgradeVersion;

  @NonNull
  public final TextView tvUpgradeTitle;

  /**
   * Only stores references; bind has already checked every argument for null before this runs.
   */
  private LayoutDialogHwUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHwUpgradeCancel, @NonNull Button btnHwUpgradeConfirm,
      @NonNull ImageView ivUpgradeCover, @NonNull TextView textView36,
      @NonNull TextView tvHwUpgradeVersion, @NonNull TextView tvUpgradeTitle) {
    this.rootView = rootView;
    this.btnHwUpgradeCancel = btnHwUpgradeCancel;
    this.btnHwUpgradeConfirm = btnHwUpgradeConfirm;
    this.ivUpgradeCover = ivUpgradeCover;
    this.textView36 = textView36;
    this.tvHwUpgradeVersion = tvHwUpgradeVersion;
    this.tvUpgradeTitle = tvUpgradeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogHwUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root is neither attached nor
    // given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogHwUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns this layout's root, not the parent, which bind
    // would otherwise receive.
    View root = inflater.inflate(R.layout.layout_dialog_hw_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogHwUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cancel button, confirm button, cover image, then the three text views. The first
    // that returns null ends the block with id set to its id.
    missingId: {
      id = R.id.btn_hw_upgrade_cancel;
      Button btnHwUpgradeCancel = rootView.findViewById(id);
      if (btnHwUpgradeCancel == null) {
        break missingId;
      }

      id = R.id.btn_hw_upgrade_confirm;
      Button btnHwUpgradeConfirm = rootView.findViewById(id);
      if (btnHwUpgradeConfirm == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_cover;
      ImageView ivUpgradeCover = rootView.findViewById(id);
      if (ivUpgradeCover == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.tv_hw_upgrade_version;
      TextView tvHwUpgradeVersion = rootView.findViewById(id);
      if (tvHwUpgradeVersion == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_title;
      TextView tvUpgradeTitle = rootView.findViewById(id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      return new LayoutDialogHwUpgradeBinding((ConstraintLayout) rootView, btnHwUpgradeCancel,
          btnHwUpgradeConfirm, ivUpgradeCover, textView36, tvHwUpgradeVersion, tvUpgradeTitle);
    }
    // Reached only through a break, so id here is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
