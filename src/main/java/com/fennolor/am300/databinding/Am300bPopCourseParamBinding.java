/*
 * Holds a FrameLayout root and the one RecyclerView inside it. inflate builds the
 * am300b_pop_course_param tree and passes it to bind, which finds rv by id or throws an error
 * naming the missing id.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class Am300bPopCourseParamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private Am300bPopCourseParamBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bPopCourseParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller has to place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bPopCourseParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment is a separate addView
    // so the returned root stays the FrameLayout.
    View root = inflater.inflate(R.layout.am300b_pop_course_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bPopCourseParamBinding bind(@NonNull View rootView) {
    // A single required child, so a null lookup throws at once instead of breaking out of a
    // labelled block.
    int id = R.id.rv;
    RecyclerView rv = (RecyclerView) rootView.findViewById(id);
    if (rv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new Am300bPopCourseParamBinding((FrameLayout) rootView, rv);
  }
}
