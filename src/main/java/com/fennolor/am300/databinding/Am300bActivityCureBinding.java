/*
 * Wraps an inflated am300b_activity_cure so callers get its ConstraintLayout root and five child
 * views through fields. Both inflate overloads end in bind, which looks up each id in turn. If
 * every view is present, bind builds the holder; otherwise it throws with the resource name of the
 * first missing id.
 */
package com.fennolor.am300.databinding;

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
import com.fennolor.am300.R;

/** View binding for am300b_activity_cure: a title bar (back, title, question mark, battery level) over the cure fragment container. */
public final class Am300bActivityCureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cureContainer;

  @NonNull
  public final ImageView estimateQuestionImg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPower;

  @NonNull
  public final TextView tvTitle;

  private Am300bActivityCureBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout cureContainer, @NonNull ImageView estimateQuestionImg, @NonNull ImageView imgBack, @NonNull ImageView imgPower, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cureContainer = cureContainer;
    this.estimateQuestionImg = estimateQuestionImg;
    this.imgBack = imgBack;
    this.imgPower = imgPower;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bActivityCureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bActivityCureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so the inflated root, not parent, is
    // passed to bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.am300b_activity_cure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bActivityCureBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view. For
    // example, if img_back is absent, the message names img_back, and img_power and tv_title are
    // never looked up.
    missingId: {
      id = R.id.cure_container;
      FrameLayout cureContainer = rootView.findViewById(id);
      if (cureContainer == null) {
        break missingId;
      }

      id = R.id.estimate_question_img;
      ImageView estimateQuestionImg = rootView.findViewById(id);
      if (estimateQuestionImg == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_power;
      ImageView imgPower = rootView.findViewById(id);
      if (imgPower == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // raised.
      return new Am300bActivityCureBinding((ConstraintLayout) rootView, cureContainer, estimateQuestionImg, imgBack, imgPower, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
