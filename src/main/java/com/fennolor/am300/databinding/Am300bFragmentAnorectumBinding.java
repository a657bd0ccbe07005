/*
 * Holds typed references into a fragment layout: a nested header binding, a list and a
 * SmartRefreshLayout. Inflation routes the root through bind, which resolves the three children by
 * ID, builds the header's own binding from its subtree, and throws naming the first ID it cannot
 * find.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class Am300bFragmentAnorectumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included header, so header views are reached through this field's own
   * members.
   */
  @NonNull
  public final Am300bLayoutDevHeaderBinding layoutDevHeader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private Am300bFragmentAnorectumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Am300bLayoutDevHeaderBinding layoutDevHeader, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutDevHeader = layoutDevHeader;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bFragmentAnorectumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bFragmentAnorectumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the returned view is the layout root; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.am300b_fragment_anorectum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bFragmentAnorectumBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_dev_header;
      View layoutDevHeader = rootView.findViewById(id);
      if (layoutDevHeader == null) {
        break missingId;
      }
      // The header binding is created before the remaining lookups, so its own bind runs even if a
      // later child turns out to be missing and this bind then throws.
      Am300bLayoutDevHeaderBinding binding_layoutDevHeader = Am300bLayoutDevHeaderBinding.bind(layoutDevHeader);

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new Am300bFragmentAnorectumBinding((ConstraintLayout) rootView, binding_layoutDevHeader,
          recyclerview, refreshLayout);
    }
    // id holds whichever lookup broke out, for example refreshLayout when the header and the list
    // were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
