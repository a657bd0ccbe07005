/*
 * Wraps the report_popupwindow_filter layout, a LinearLayout root with one RecyclerView, in a
 * typed holder. Both inflate overloads inflate the layout detached, optionally add it to a parent,
 * and then hand it to bind. bind looks up popup_rv and either returns the holder or throws a
 * NullPointerException carrying that id's resource name.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class ReportPopupwindowFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView popupRv;

  private ReportPopupwindowFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popupRv) {
    this.rootView = rootView;
    this.popupRv = popupRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPopupwindowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPopupwindowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself; the manual addView below
    // runs only when attachToParent is true and would fail on a null parent.
    View root = inflater.inflate(R.layout.report_popupwindow_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPopupwindowFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.popup_rv;
      RecyclerView popupRv = rootView.findViewById(id);
      if (popupRv == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; another root type fails the cast.
      return new ReportPopupwindowFilterBinding((LinearLayout) rootView, popupRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
