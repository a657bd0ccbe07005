/*
 * Holds the chat list item layout: a ConstraintLayout root with a FrameLayout icon container, an
 * ImageView icon and title, date and last-message text views. Callers get it through inflate,
 * which builds the tree and delegates to bind, or through bind on an existing view. bind looks up
 * all five children and either returns the filled binding or throws, naming the first absent id.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welsanex.user.R;

public final class UserChatListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * flIcon and ivIcon are separate fields. Whether iv_icon sits inside fl_icon is decided by the
   * layout, and bind finds it either way because findViewById searches the whole subtree under
   * rootView.
   */
  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastMsg;

  @NonNull
  public final TextView tvTitle;

  private UserChatListItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull ImageView ivIcon, @NonNull TextView tvDate, @NonNull TextView tvLastMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvLastMsg = tvLastMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back and the parent only lends layout
    // params; attaching happens on the next lines, and only on request.
    View root = inflater.inflate(R.layout.user_chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChatListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is fl_icon, iv_icon, tv_date, tv_last_msg, tv_title. A missing tv_date stops
    // the search before tv_last_msg and tv_title are checked.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = rootView.findViewById(id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_last_msg;
      TextView tvLastMsg = rootView.findViewById(id);
      if (tvLastMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root class throws ClassCastException
      // rather than the missing-view exception.
      return new UserChatListItemBinding((ConstraintLayout) rootView, flIcon, ivIcon, tvDate,
          tvLastMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
