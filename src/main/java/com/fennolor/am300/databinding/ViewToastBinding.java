/*
 * Binds the view_toast layout. inflate creates the layout, and bind wraps an existing view: it
 * casts the root to ConstraintLayout and looks up the toast_tv TextView. The root is exposed
 * twice, through getRoot() and as toastCl. bind throws a NullPointerException naming the resource
 * when toast_tv is absent.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class ViewToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout toastCl;

  @NonNull
  public final TextView toastTv;

  private ViewToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toastCl, @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.toastCl = toastCl;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and is then added by hand; passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails here with a ClassCastException, before any
    // lookup.
    ConstraintLayout toastCl = (ConstraintLayout) rootView;

    int id;
    // In this labelled block, break jumps to the error path with id still holding the missing
    // view's id; the success case returns inside the block.
    missingId: {
      id = R.id.toast_tv;
      TextView toastTv = rootView.findViewById(id);
      if (toastTv == null) {
        break missingId;
      }

      return new ViewToastBinding((ConstraintLayout) rootView, toastCl, toastTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
