/*
 * Provides the views of the list_item_question_history layout: one ImageView and four TextViews,
 * plus the root ConstraintLayout stored twice, as rootView and as clMyquestionContent. The inflate
 * overloads inflate the layout and pass its root to bind. bind casts the root, then finds the
 * children by id in field order and stops at the first one missing. Every public field is final
 * and non-null once a binding exists.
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

public final class ListItemQuestionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMyquestionContent;

  @NonNull
  public final ImageView imageView24;

  /**
   * Declared and looked up as a TextView, so the view with this id must be a TextView or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView ivCommonQuestion;

  @NonNull
  public final TextView tvQuestionHistoryTime;

  @NonNull
  public final TextView tvQuestionHistoryTip;

  @NonNull
  public final TextView tvQuestionHistoryTitle;

  /**
   * Takes seven references in bind's order; the first two arguments are the same view.
   */
  private ListItemQuestionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyquestionContent, @NonNull ImageView imageView24,
      @NonNull TextView ivCommonQuestion, @NonNull TextView tvQuestionHistoryTime,
      @NonNull TextView tvQuestionHistoryTip, @NonNull TextView tvQuestionHistoryTitle) {
    this.rootView = rootView;
    this.clMyquestionContent = clMyquestionContent;
    this.imageView24 = imageView24;
    this.ivCommonQuestion = ivCommonQuestion;
    this.tvQuestionHistoryTime = tvQuestionHistoryTime;
    this.tvQuestionHistoryTip = tvQuestionHistoryTip;
    this.tvQuestionHistoryTitle = tvQuestionHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuestionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuestionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater returns this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.list_item_question_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuestionHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed for the root itself. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout clMyquestionContent = (ConstraintLayout) rootView;

      id = R.id.imageView24;
      ImageView imageView24 = rootView.findViewById(id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.iv_common_question;
      TextView ivCommonQuestion = rootView.findViewById(id);
      if (ivCommonQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_history_time;
      TextView tvQuestionHistoryTime = rootView.findViewById(id);
      if (tvQuestionHistoryTime == null) {
        break missingId;
      }

      id = R.id.tv_question_history_tip;
      TextView tvQuestionHistoryTip = rootView.findViewById(id);
      if (tvQuestionHistoryTip == null) {
        break missingId;
      }

      id = R.id.tv_question_history_title;
      TextView tvQuestionHistoryTitle = rootView.findViewById(id);
      if (tvQuestionHistoryTitle == null) {
        break missingId;
      }

      return new ListItemQuestionHistoryBinding(clMyquestionContent, clMyquestionContent,
          imageView24, ivCommonQuestion, tvQuestionHistoryTime, tvQuestionHistoryTip,
          tvQuestionHistoryTitle);
    }
    // id is the last one tried, which is the missing view, so the message names it by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
