/*
 * Binds the am300b_fragment_postpartum_record layout, whose ConstraintLayout root holds a
 * RecyclerView, a LoadingLayout and a SmartRefreshLayout. inflate builds the hierarchy without
 * letting the inflater attach it, optionally adds it to parent, and then calls bind. bind needs
 * all three views and throws NullPointerException naming the first absent one. Otherwise it casts
 * the root and returns the binding.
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

import ezy.ui.layout.LoadingLayout;

public final class Am300bFragmentPostpartumRecordBinding implements ViewBinding {
    public final RecyclerView am300bPostpartumRv;
    public final LoadingLayout loading;
    public final SmartRefreshLayout srEvaluation;
    private final ConstraintLayout rootView;

    private Am300bFragmentPostpartumRecordBinding(ConstraintLayout rootView, RecyclerView am300bPostpartumRv, LoadingLayout loading, SmartRefreshLayout srEvaluation) {
        this.rootView = rootView;
        this.am300bPostpartumRv = am300bPostpartumRv;
        this.loading = loading;
        this.srEvaluation = srEvaluation;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static Am300bFragmentPostpartumRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The one-argument inflate never
     * attaches.
     */
    public static Am300bFragmentPostpartumRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflated root, not parent, is returned, while a non-null parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.am300b_fragment_postpartum_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in list, loading, refresh order, and id is set before each lookup so that a null
     * result leaves id naming that view.
     */
    public static Am300bFragmentPostpartumRecordBinding bind(View rootView) {
        int id = R.id.am300b_postpartum_rv;
        RecyclerView am300bPostpartumRv = (RecyclerView) rootView.findViewById(R.id.am300b_postpartum_rv);
        if (am300bPostpartumRv != null) {
            id = R.id.loading;
            LoadingLayout loading = (LoadingLayout) rootView.findViewById(R.id.loading);
            if (loading != null) {
                id = R.id.sr_evaluation;
                SmartRefreshLayout srEvaluation = (SmartRefreshLayout) rootView.findViewById(R.id.sr_evaluation);
                if (srEvaluation != null) {
                    return new Am300bFragmentPostpartumRecordBinding((ConstraintLayout) rootView, am300bPostpartumRv, loading, srEvaluation);
                }
            }
        }
        // For example, with the RecyclerView present but no loading view, id is R.id.loading here,
        // so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
