/*
 * Binds the privacy dialog layout: a LinearLayout root containing another LinearLayout container,
 * a title text view, agree and disagree text views and a LollipopFixedWebView. inflate builds the
 * view tree without attaching it unless asked, then delegates to bind. bind resolves the five
 * children in order and throws, naming the first absent id. Afterwards the binding only hands out
 * those references.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsanex.module_common.view.LollipopFixedWebView;
import com.welsanex.user.R;

public final class UserDialogPrivacyNewBinding implements ViewBinding {
  /**
   * Both the root and llContainerPrivacyProtocol are LinearLayouts. The root is reached through
   * getRoot, and the inner container through its own field found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainerPrivacyProtocol;

  @NonNull
  public final TextView tvBtnAgree;

  @NonNull
  public final TextView tvBtnDisagree;

  @NonNull
  public final TextView tvTile;

  /**
   * Typed as LollipopFixedWebView from the common module, so the view under wv_privacy has to be
   * that class.
   */
  @NonNull
  public final LollipopFixedWebView wvPrivacy;

  private UserDialogPrivacyNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainerPrivacyProtocol, @NonNull TextView tvBtnAgree,
      @NonNull TextView tvBtnDisagree, @NonNull TextView tvTile,
      @NonNull LollipopFixedWebView wvPrivacy) {
    this.rootView = rootView;
    this.llContainerPrivacyProtocol = llContainerPrivacyProtocol;
    this.tvBtnAgree = tvBtnAgree;
    this.tvBtnDisagree = tvBtnDisagree;
    this.tvTile = tvTile;
    this.wvPrivacy = wvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogPrivacyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogPrivacyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_privacy_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogPrivacyNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, a layout that has every view but tv_tile stops at tv_tile, so wv_privacy is
    // never checked.
    missingId: {
      id = R.id.ll_container_privacy_protocol;
      LinearLayout llContainerPrivacyProtocol = rootView.findViewById(id);
      if (llContainerPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_btn_agree;
      TextView tvBtnAgree = rootView.findViewById(id);
      if (tvBtnAgree == null) {
        break missingId;
      }

      id = R.id.tv_btn_disagree;
      TextView tvBtnDisagree = rootView.findViewById(id);
      if (tvBtnDisagree == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = rootView.findViewById(id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.wv_privacy;
      LollipopFixedWebView wvPrivacy = rootView.findViewById(id);
      if (wvPrivacy == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other class throws ClassCastException before
      // construction.
      return new UserDialogPrivacyNewBinding((LinearLayout) rootView, llContainerPrivacyProtocol,
          tvBtnAgree, tvBtnDisagree, tvTile, wvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
