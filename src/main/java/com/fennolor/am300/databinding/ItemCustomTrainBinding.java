/*
 * Wraps the item_custom_train layout, a ConstraintLayout root with two ImageViews and three
 * TextViews, as a view binding. inflate creates the tree and hands it to bind, which searches for
 * the five views by id in a fixed order. The binding is constructed only when every lookup
 * succeeds. The first lookup that returns null stops the search, and its id goes into a
 * NullPointerException message.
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

public final class ItemCustomTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCustomAvatar;

  @NonNull
  public final TextView itemCustomDetail;

  @NonNull
  public final ImageView itemCustomDetailIv;

  @NonNull
  public final TextView itemCustomTips;

  @NonNull
  public final TextView itemCustomTitle;

  /**
   * The constructor is private, so a binding only comes from bind, with all five views present.
   */
  private ItemCustomTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCustomAvatar, @NonNull TextView itemCustomDetail,
      @NonNull ImageView itemCustomDetailIv, @NonNull TextView itemCustomTips,
      @NonNull TextView itemCustomTitle) {
    this.rootView = rootView;
    this.itemCustomAvatar = itemCustomAvatar;
    this.itemCustomDetail = itemCustomDetail;
    this.itemCustomDetailIv = itemCustomDetailIv;
    this.itemCustomTips = itemCustomTips;
    this.itemCustomTitle = itemCustomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here while attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_custom_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTrainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. If the avatar and
    // detail are found but item_custom_detail_iv is not, id still holds that id, so the message
    // names it and tips and title are never searched.
    missingId: {
      id = R.id.item_custom_avatar;
      ImageView itemCustomAvatar = rootView.findViewById(id);
      if (itemCustomAvatar == null) {
        break missingId;
      }

      id = R.id.item_custom_detail;
      TextView itemCustomDetail = rootView.findViewById(id);
      if (itemCustomDetail == null) {
        break missingId;
      }

      id = R.id.item_custom_detail_iv;
      ImageView itemCustomDetailIv = rootView.findViewById(id);
      if (itemCustomDetailIv == null) {
        break missingId;
      }

      id = R.id.item_custom_tips;
      TextView itemCustomTips = rootView.findViewById(id);
      if (itemCustomTips == null) {
        break missingId;
      }

      id = R.id.item_custom_title;
      TextView itemCustomTitle = rootView.findViewById(id);
      if (itemCustomTitle == null) {
        break missingId;
      }

      return new ItemCustomTrainBinding((ConstraintLayout) rootView, itemCustomAvatar,
          itemCustomDetail, itemCustomDetailIv, itemCustomTips, itemCustomTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
