/*
 * Holds typed references to the views of fragment_home_dev_detail under a ConstraintLayout root: a
 * RecyclerView, a SmartRefreshLayout and a nested Am300bLayoutDevHeaderBinding for the included
 * header. inflate inflates the layout and passes it to bind. bind looks up the three views by id
 * in a fixed order, wraps the header view with Am300bLayoutDevHeaderBinding.bind, and throws at
 * the first view not found.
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

/** View binding for fragment_home_dev_detail: the device header over the refreshable module list. */
public final class FragmentHomeDevDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeDevDetailRv;

  @NonNull
  public final Am300bLayoutDevHeaderBinding layoutDevHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentHomeDevDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView homeDevDetailRv, @NonNull Am300bLayoutDevHeaderBinding layoutDevHeader, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.homeDevDetailRv = homeDevDetailRv;
    this.layoutDevHeader = layoutDevHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDevDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDevDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. addView below attaches only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home_dev_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDevDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view.
    missingId: {
      id = R.id.home_dev_detail_rv;
      // findViewById checks rootView itself as well as its descendants.
      RecyclerView homeDevDetailRv = rootView.findViewById(id);
      if (homeDevDetailRv == null) {
        break missingId;
      }

      id = R.id.layout_dev_header;
      View layoutDevHeader = rootView.findViewById(id);
      if (layoutDevHeader == null) {
        break missingId;
      }
      // The header binding is built before refresh_layout is looked up, so the header is wrapped
      // even when the refresh view then turns out to be missing and bind throws.
      Am300bLayoutDevHeaderBinding binding_layoutDevHeader = Am300bLayoutDevHeaderBinding.bind(layoutDevHeader);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentHomeDevDetailBinding((ConstraintLayout) rootView, homeDevDetailRv, binding_layoutDevHeader, refreshLayout);
    }
    // Reached only after a break; the message gives the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
