/*
 * Wraps the am300b_line layout: a LinearLayout root with one TextView, which bind finds by id and
 * exposes as am300bLine.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class Am300bLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView am300bLine;

  private Am300bLineBinding(@NonNull LinearLayout rootView, @NonNull TextView am300bLine) {
    this.rootView = rootView;
    this.am300bLine = am300bLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, so bind works on that root
    // whether or not addView attaches it afterwards.
    View root = inflater.inflate(R.layout.am300b_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bLineBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block. A null lookup throws at once and names the
    // am300b_line resource.
    int id = R.id.am300b_line;
    TextView am300bLine = (TextView) rootView.findViewById(id);
    if (am300bLine == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the bound view is not a LinearLayout.
    return new Am300bLineBinding((LinearLayout) rootView, am300bLine);
  }
}
