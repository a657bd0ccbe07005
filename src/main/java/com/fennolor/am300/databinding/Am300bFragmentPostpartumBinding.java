/*
 * Binds the am300b_fragment_postpartum layout: an included header wrapped in its own binding, a
 * RecyclerView and a SmartRefreshLayout. inflate creates the hierarchy and passes its root to
 * bind. bind requires all three views, checked in header, list, refresh order, and throws
 * NullPointerException naming the first missing id.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class Am300bFragmentPostpartumBinding implements ViewBinding {
    /**
     * Nested binding for the included header layout, built by handing the found header view to
     * Am300bLayoutDevHeaderBinding.bind.
     */
    public final Am300bLayoutDevHeaderBinding layoutDevHeader;
    public final RecyclerView recyclerview;
    public final SmartRefreshLayout refreshLayout;
    private final ConstraintLayout rootView;

    private Am300bFragmentPostpartumBinding(ConstraintLayout rootView, Am300bLayoutDevHeaderBinding layoutDevHeader, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.layoutDevHeader = layoutDevHeader;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static Am300bFragmentPostpartumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Am300bFragmentPostpartumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the inflated root, not parent, is returned and
        // handed to bind.
        View root = inflater.inflate(R.layout.am300b_fragment_postpartum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Am300bFragmentPostpartumBinding bind(View rootView) {
        int id = R.id.layout_dev_header;
        View layoutDevHeader = rootView.findViewById(R.id.layout_dev_header);
        if (layoutDevHeader != null) {
            // Wraps the header view in its own binding before the next lookup; id is moved on only
            // after that call.
            Am300bLayoutDevHeaderBinding layoutDevHeader2 = Am300bLayoutDevHeaderBinding.bind(layoutDevHeader);
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
            if (recyclerview != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
                if (refreshLayout != null) {
                    return new Am300bFragmentPostpartumBinding((ConstraintLayout) rootView, layoutDevHeader2, recyclerview, refreshLayout);
                }
            }
        }
        // id names the first missing view. For example, it is R.id.recyclerview when the header
        // exists but the list does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
