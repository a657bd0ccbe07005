/*
 * Holds typed references into a fragment layout with a CommonToolbar, a list and a submit text.
 * The inflate overloads create that tree and pass its root to bind, which also accepts an existing
 * root. bind checks the three children in order and either throws naming the first missing ID or
 * returns an object whose fields are all non-null.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;
import com.welsanex.module_common.view.CommonToolbar;

public final class Am300bFragmentEstimateQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbar am300bCommontoolbar;

  @NonNull
  public final RecyclerView estimateQuestionRv;

  @NonNull
  public final TextView estimateQuestionSubmit;

  private Am300bFragmentEstimateQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbar am300bCommontoolbar, @NonNull RecyclerView estimateQuestionRv,
      @NonNull TextView estimateQuestionSubmit) {
    this.rootView = rootView;
    this.am300bCommontoolbar = am300bCommontoolbar;
    this.estimateQuestionRv = estimateQuestionRv;
    this.estimateQuestionSubmit = estimateQuestionSubmit;
  }

  /**
   * Returns the same ConstraintLayout root that bind received, narrowing the interface's View
   * return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bFragmentEstimateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bFragmentEstimateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind; manual
    // attachment follows, and it throws if the flag is true but parent is null.
    View root = inflater.inflate(R.layout.am300b_fragment_estimate_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bFragmentEstimateQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.am300b_commontoolbar;
      // The toolbar is found by ID and cast to the custom type; a view of another class under this
      // ID throws ClassCastException instead of the missing-view error.
      CommonToolbar am300bCommontoolbar = (CommonToolbar) rootView.findViewById(id);
      if (am300bCommontoolbar == null) {
        break missingId;
      }

      id = R.id.estimate_question_rv;
      RecyclerView estimateQuestionRv = (RecyclerView) rootView.findViewById(id);
      if (estimateQuestionRv == null) {
        break missingId;
      }

      id = R.id.estimate_question_submit;
      TextView estimateQuestionSubmit = (TextView) rootView.findViewById(id);
      if (estimateQuestionSubmit == null) {
        break missingId;
      }

      return new Am300bFragmentEstimateQuestionBinding((ConstraintLayout) rootView,
          am300bCommontoolbar, estimateQuestionRv, estimateQuestionSubmit);
    }
    // Converts the numeric ID left by the failing lookup into its package-qualified resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
