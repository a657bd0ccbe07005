/*
 * View binding for the am300a_view_common_tb layout, holding two image views and two text views
 * found under a given root. inflate adds the layout's contents into the supplied parent and then
 * binds against that parent, so the parent itself becomes the binding root. bind looks up each
 * view in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.welsanex.am300a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welsanex.am300a.R;

import java.util.Objects;

public final class Am300aViewCommonTbBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView commonRight;

  @NonNull
  public final ImageView commonTbBack;

  @NonNull
  public final TextView commonTbTitle;

  @NonNull
  public final TextView tvRight;

  private Am300aViewCommonTbBinding(@NonNull View rootView, @NonNull ImageView commonRight,
      @NonNull ImageView commonTbBack, @NonNull TextView commonTbTitle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.commonRight = commonRight;
    this.commonTbBack = commonTbBack;
    this.commonTbTitle = commonTbTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300aViewCommonTbBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a message naming parent, because the inflated views must be attached to it.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent and no attach flag attaches the views to parent and returns parent,
    // which is why bind receives parent rather than an inflated child.
    inflater.inflate(R.layout.am300a_view_common_tb, parent);
    return bind(parent);
  }

  @NonNull
  public static Am300aViewCommonTbBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so the message after a break names the first missing view.
    int id;
    missingId: {
      id = R.id.common_right;
      ImageView commonRight = rootView.findViewById(id);
      if (commonRight == null) {
        break missingId;
      }

      id = R.id.common_tb_back;
      ImageView commonTbBack = rootView.findViewById(id);
      if (commonTbBack == null) {
        break missingId;
      }

      id = R.id.common_tb_title;
      TextView commonTbTitle = rootView.findViewById(id);
      if (commonTbTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new Am300aViewCommonTbBinding(rootView, commonRight, commonTbBack, commonTbTitle,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
