/*
 * Binds the chart list fragment layout: a ConstraintLayout root with a start-chat image, a
 * SmartRefreshLayout, a RecyclerView and a no-data text view. inflate and bind both lead to the
 * same private constructor, once bind has found all four children by id. The object keeps only
 * those references.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welsanex.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserFragmentChartListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStartChat;

  /**
   * SmartRefreshLayout comes from the scwang smartrefresh library; bind needs the view with id
   * refreshLayout to be of that class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNoData;

  private UserFragmentChartListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStartChat, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivStartChat = ivStartChat;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentChartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentChartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned, and the parent, if any, only supplies
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.user_fragment_chart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentChartListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is iv_start_chat, refreshLayout, rv, tv_no_data. A layout lacking both rv and
    // tv_no_data reports rv.
    missingId: {
      id = R.id.iv_start_chat;
      ImageView ivStartChat = rootView.findViewById(id);
      if (ivStartChat == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another class throws ClassCastException here.
      return new UserFragmentChartListBinding((ConstraintLayout) rootView, ivStartChat,
          refreshLayout, rv, tvNoData);
    }
    // id still holds the id of the lookup that broke out of the block, and getResourceName gives
    // its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
