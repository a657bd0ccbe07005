/*
 * Gives typed access to the four children of the item_home_train layout, two ImageViews and two
 * TextViews, under a ConstraintLayout root. Both inflate overloads inflate that layout and pass
 * the root to bind. bind looks up each child by id in a fixed order and stops at the first one
 * missing with a NullPointerException. A successful bind yields an instance whose fields are all
 * non-null.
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

public final class ItemHomeTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the view ids as they stand, including imageView and textView.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemTrain;

  @NonNull
  public final ImageView itemTrainQuestion;

  @NonNull
  public final TextView textView;

  /**
   * Only bind creates instances, so no field can be null.
   */
  private ItemHomeTrainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView itemTrain, @NonNull ImageView itemTrainQuestion,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemTrain = itemTrain;
    this.itemTrainQuestion = itemTrainQuestion;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the root is not attached at this step.
    View root = inflater.inflate(R.layout.item_home_train, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail here, so callers pass a parent whenever
      // they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // imageView is checked first; if it is missing, the error names imageView without trying the
      // others.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_train;
      TextView itemTrain = rootView.findViewById(id);
      if (itemTrain == null) {
        break missingId;
      }

      id = R.id.item_train_question;
      ImageView itemTrainQuestion = rootView.findViewById(id);
      if (itemTrainQuestion == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemHomeTrainBinding((ConstraintLayout) rootView, imageView, itemTrain,
          itemTrainQuestion, textView);
    }
    // Builds the message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
