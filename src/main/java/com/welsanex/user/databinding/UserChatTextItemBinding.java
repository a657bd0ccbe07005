/*
 * Binds the plain chat text item layout: a RelativeLayout root with a head image, a
 * RoundCircleFrameLayout around the message, and message and time text views. inflate creates the
 * views and calls bind. bind finds the four children by id, stops at the first missing one, and
 * otherwise hands all of them to the private constructor.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsanex.module_common.view.round_circle_layout.RoundCircleFrameLayout;
import com.welsanex.user.R;

public final class UserChatTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Uses the rc_msg id like the course item layout, but is typed RoundCircleFrameLayout, so the
   * view with that id in this layout has to be that class.
   */
  @NonNull
  public final RoundCircleFrameLayout rcMsg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  private UserChatTextItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull RoundCircleFrameLayout rcMsg, @NonNull TextView tvMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rcMsg = rcMsg;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChatTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChatTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_chat_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChatTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if rc_msg is absent, id is left at R.id.rc_msg and tv_msg and tv_time are never
    // looked up.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rc_msg;
      RoundCircleFrameLayout rcMsg = rootView.findViewById(id);
      if (rcMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other class throws ClassCastException here.
      return new UserChatTextItemBinding((RelativeLayout) rootView, ivHead, rcMsg, tvMsg, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
