/*
 * Binds the parameter-review dialog layout: it finds a close ImageView, three TextViews and two
 * included sections, and wraps each section in its own Am300aLayoutParamBinding for the fields
 * am300aDialogParamChannelA and am300aDialogParamChannelB. bind checks the views in declaration
 * order and stops at the first missing one with a NullPointerException naming it. Both inflate
 * forms go through bind, so the same check applies to freshly inflated layouts.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welsanex.am300a.R;

public final class Am300aDialogParamReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView am300aDialogCureTime;

  /**
   * This is a nested binding rather than a view, so callers reach the included section's views
   * through it.
   */
  @NonNull
  public final Am300aLayoutParamBinding am300aDialogParamChannelA;

  @NonNull
  public final Am300aLayoutParamBinding am300aDialogParamChannelB;

  @NonNull
  public final ImageView am300aDialogParamClose;

  @NonNull
  public final TextView am300aDialogParamName;

  @NonNull
  public final TextView am300aDialogParamTime;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private Am300aDialogParamReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView am300aDialogCureTime, @NonNull Am300aLayoutParamBinding am300aDialogParamChannelA, @NonNull Am300aLayoutParamBinding am300aDialogParamChannelB, @NonNull ImageView am300aDialogParamClose, @NonNull TextView am300aDialogParamName, @NonNull TextView am300aDialogParamTime) {
    this.rootView = rootView;
    this.am300aDialogCureTime = am300aDialogCureTime;
    this.am300aDialogParamChannelA = am300aDialogParamChannelA;
    this.am300aDialogParamChannelB = am300aDialogParamChannelB;
    this.am300aDialogParamClose = am300aDialogParamClose;
    this.am300aDialogParamName = am300aDialogParamName;
    this.am300aDialogParamTime = am300aDialogParamTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300aDialogParamReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300aDialogParamReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater. Attachment happens
    // below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.am300a_dialog_param_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300aDialogParamReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.am300a_dialog_cure_time;
      TextView am300aDialogCureTime = rootView.findViewById(id);
      if (am300aDialogCureTime == null) {
        break missingId;
      }

      id = R.id.am300a_dialog_param_channel_a;
      // The view is kept as a plain View and handed to Am300aLayoutParamBinding.bind, which builds
      // the nested binding from it.
      View am300aDialogParamChannelA = rootView.findViewById(id);
      if (am300aDialogParamChannelA == null) {
        break missingId;
      }
      // The nested binding is created before the next lookup, so anything it throws surfaces
      // before channel B is checked.
      Am300aLayoutParamBinding binding_am300aDialogParamChannelA = Am300aLayoutParamBinding.bind(am300aDialogParamChannelA);

      id = R.id.am300a_dialog_param_channel_b;
      View am300aDialogParamChannelB = rootView.findViewById(id);
      if (am300aDialogParamChannelB == null) {
        break missingId;
      }
      Am300aLayoutParamBinding binding_am300aDialogParamChannelB = Am300aLayoutParamBinding.bind(am300aDialogParamChannelB);

      id = R.id.am300a_dialog_param_close;
      ImageView am300aDialogParamClose = rootView.findViewById(id);
      if (am300aDialogParamClose == null) {
        break missingId;
      }

      id = R.id.am300a_dialog_param_name;
      TextView am300aDialogParamName = rootView.findViewById(id);
      if (am300aDialogParamName == null) {
        break missingId;
      }

      id = R.id.am300a_dialog_param_time;
      TextView am300aDialogParamTime = rootView.findViewById(id);
      if (am300aDialogParamTime == null) {
        break missingId;
      }

      // This is reached only when all six lookups found a view, and the cast needs the root to be
      // a LinearLayout.
      return new Am300aDialogParamReviewBinding((LinearLayout) rootView, am300aDialogCureTime, binding_am300aDialogParamChannelA, binding_am300aDialogParamChannelB, am300aDialogParamClose, am300aDialogParamName, am300aDialogParamTime);
    }
    // getResourceName turns the failed numeric ID into a readable name, such as
    // package:id/am300a_dialog_param_time, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
