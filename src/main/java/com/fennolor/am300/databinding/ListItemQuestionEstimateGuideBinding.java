/*
 * Binds the views of the list_item_question_estimate_guide layout: two ImageViews, a TextView, and
 * the root ConstraintLayout, which is stored both as rootView and as contextItemQuestion. The
 * inflate overloads inflate the layout and pass its root to bind. bind casts the root, looks up
 * the three children by id and builds the binding.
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

public final class ListItemQuestionEstimateGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object that getRoot returns, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout contextItemQuestion;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView ivSelfCourseCover;

  @NonNull
  public final TextView tvQuestionTitle;

  private ListItemQuestionEstimateGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contextItemQuestion, @NonNull ImageView imageView18,
      @NonNull ImageView ivSelfCourseCover, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.contextItemQuestion = contextItemQuestion;
    this.imageView18 = imageView18;
    this.ivSelfCourseCover = ivSelfCourseCover;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuestionEstimateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuestionEstimateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout itself. Attaching through addView
    // afterwards still leaves the caller holding the layout root.
    View root = inflater.inflate(R.layout.list_item_question_estimate_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuestionEstimateGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup.
      ConstraintLayout contextItemQuestion = (ConstraintLayout) rootView;

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.iv_self_course_cover;
      ImageView ivSelfCourseCover = rootView.findViewById(id);
      if (ivSelfCourseCover == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new ListItemQuestionEstimateGuideBinding(contextItemQuestion, contextItemQuestion,
          imageView18, ivSelfCourseCover, tvQuestionTitle);
    }
    // Only reached through a break, with id holding the first of the three ids whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
