/*
 * Wraps the font-resize dialog layout: a FrameLayout root holding a FontResizeView, and cancel and
 * ok text views. Either inflate or bind produces it. bind finds the three children by id, and the
 * object then only exposes them.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsanex.user.R;
import com.welsanex.user.widget.FontResizeView;

public final class UserDialogFontResizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * FontResizeView comes from this module's widget package; bind requires the view under
   * font_resize_view to be of that class.
   */
  @NonNull
  public final FontResizeView fontResizeView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private UserDialogFontResizeBinding(@NonNull FrameLayout rootView,
      @NonNull FontResizeView fontResizeView, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.fontResizeView = fontResizeView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFontResizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFontResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attachToParent false, the root gets the parent's layout params, and
    // the caller must add it to a container.
    View root = inflater.inflate(R.layout.user_dialog_font_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFontResizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is font_resize_view, tv_cancel, tv_ok. If only tv_ok is absent, the first two
    // lookups pass and tv_ok is named in the exception.
    missingId: {
      id = R.id.font_resize_view;
      FontResizeView fontResizeView = rootView.findViewById(id);
      if (fontResizeView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root class throws ClassCastException here.
      return new UserDialogFontResizeBinding((FrameLayout) rootView, fontResizeView, tvCancel,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
