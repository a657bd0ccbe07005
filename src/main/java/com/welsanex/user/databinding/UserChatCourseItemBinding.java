/*
 * Binds the chat course item layout: a RelativeLayout root holding a head image, two
 * RoundCircleLinearLayout containers and five text views. inflate builds the tree and hands it to
 * bind. bind resolves each of the eight children by id in declaration order and fails on the first
 * one that is absent. The resulting object just exposes those references.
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

import com.welsanex.module_common.view.round_circle_layout.RoundCircleLinearLayout;
import com.welsanex.user.R;

/**
 * Every field is assigned once in the private constructor and is final, so a binding points at the
 * same view instances for its whole lifetime.
 */
public final class UserChatCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * rcCourse and rcMsg share the type RoundCircleLinearLayout here, while in the chat text item
   * layout rc_msg is typed RoundCircleFrameLayout. The declared type follows each layout, not the
   * id.
   */
  @NonNull
  public final RoundCircleLinearLayout rcCourse;

  @NonNull
  public final RoundCircleLinearLayout rcMsg;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewDetail;

  private UserChatCourseItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull RoundCircleLinearLayout rcCourse, @NonNull RoundCircleLinearLayout rcMsg,
      @NonNull TextView tvCourse, @NonNull TextView tvCourseTime, @NonNull TextView tvSuggest,
      @NonNull TextView tvTime, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rcCourse = rcCourse;
    this.rcMsg = rcMsg;
    this.tvCourse = tvCourse;
    this.tvCourseTime = tvCourseTime;
    this.tvSuggest = tvSuggest;
    this.tvTime = tvTime;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChatCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): there is no parent, so no container layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChatCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; it is added to by hand below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_chat_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChatCourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Eight lookups run in the order iv_head, rc_course, rc_msg, then the five text ids. A layout
    // missing both tv_time and tv_view_detail is reported as missing tv_time.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rc_course;
      RoundCircleLinearLayout rcCourse = rootView.findViewById(id);
      if (rcCourse == null) {
        break missingId;
      }

      id = R.id.rc_msg;
      RoundCircleLinearLayout rcMsg = rootView.findViewById(id);
      if (rcMsg == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = rootView.findViewById(id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = rootView.findViewById(id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of a different class throws ClassCastException
      // here.
      return new UserChatCourseItemBinding((RelativeLayout) rootView, ivHead, rcCourse, rcMsg,
          tvCourse, tvCourseTime, tvSuggest, tvTime, tvViewDetail);
    }
    // The id's resource name goes into the message, so the failing view can be read without
    // looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
