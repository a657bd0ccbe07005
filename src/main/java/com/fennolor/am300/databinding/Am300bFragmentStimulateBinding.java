/*
 * Binds the am300b_fragment_stimulate layout to typed fields. inflate creates the hierarchy and
 * passes its root to bind. bind first collects nine views that are allowed to be absent, then
 * checks nine required ones in a fixed order. The first missing required view ends the lookup with
 * a NullPointerException naming its resource; otherwise a binding holding all eighteen views and
 * the ConstraintLayout root is returned. Optional fields can therefore be null on a built binding,
 * while required ones cannot.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class Am300bFragmentStimulateBinding implements ViewBinding {
    /**
     * This field through llTitle come from unchecked lookups in bind and may be null if the layout
     * lacks them; check before use.
     */
    public final ImageView am300bBtnSwitchLand;
    public final ImageView am300bBtnSwitchPor;
    public final ImageView am300bImageview2;
    public final ImageView am300bImgBack;
    public final TextView am300bTextview2;
    public final ImageView am300bTrHelp;
    public final ImageView am300bTrSetting;
    public final TextView am300bTvTitle;
    public final ConstraintLayout llTitle;
    /**
     * From here through stimulateStrength every field is required and non-null once bind returns.
     */
    public final ImageView stimulateAdd;
    public final TextView stimulateClockTime;
    public final ConstraintLayout stimulateEmgCl;
    public final TextView stimulateLabel;
    public final ImageView stimulateMinus;
    public final TextView stimulateStart;
    public final ImageView stimulateStateIv;
    public final TextView stimulateStateTv;
    public final TextView stimulateStrength;
    /**
     * Same object as the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Only stores views already checked by bind and does no validation itself, so it stays
     * private.
     */
    private Am300bFragmentStimulateBinding(ConstraintLayout rootView, ImageView am300bBtnSwitchLand, ImageView am300bBtnSwitchPor, ImageView am300bImageview2, ImageView am300bImgBack, TextView am300bTextview2, ImageView am300bTrHelp, ImageView am300bTrSetting, TextView am300bTvTitle, ConstraintLayout llTitle, ImageView stimulateAdd, TextView stimulateClockTime, ConstraintLayout stimulateEmgCl, TextView stimulateLabel, ImageView stimulateMinus, TextView stimulateStart, ImageView stimulateStateIv, TextView stimulateStateTv, TextView stimulateStrength) {
        this.rootView = rootView;
        this.am300bBtnSwitchLand = am300bBtnSwitchLand;
        this.am300bBtnSwitchPor = am300bBtnSwitchPor;
        this.am300bImageview2 = am300bImageview2;
        this.am300bImgBack = am300bImgBack;
        this.am300bTextview2 = am300bTextview2;
        this.am300bTrHelp = am300bTrHelp;
        this.am300bTrSetting = am300bTrSetting;
        this.am300bTvTitle = am300bTvTitle;
        this.llTitle = llTitle;
        this.stimulateAdd = stimulateAdd;
        this.stimulateClockTime = stimulateClockTime;
        this.stimulateEmgCl = stimulateEmgCl;
        this.stimulateLabel = stimulateLabel;
        this.stimulateMinus = stimulateMinus;
        this.stimulateStart = stimulateStart;
        this.stimulateStateIv = stimulateStateIv;
        this.stimulateStateTv = stimulateStateTv;
        this.stimulateStrength = stimulateStrength;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and never attaches, so the caller must add the root to a container itself.
     */
    public static Am300bFragmentStimulateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Am300bFragmentStimulateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the new root, not parent, comes back for bind, while a non-null
        // parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.am300b_fragment_stimulate, parent, false);
        // parent must be non-null when attachToParent is true, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a ConstraintLayout can pass every lookup but still fails with
     * ClassCastException at construction.
     */
    public static Am300bFragmentStimulateBinding bind(View rootView) {
        // The first nine lookups have no null check and leave id unset because these views are
        // optional. Their order does not affect which id an error reports.
        ImageView am300bBtnSwitchLand = (ImageView) rootView.findViewById(R.id.am300b_btn_switch_land);
        ImageView am300bBtnSwitchPor = (ImageView) rootView.findViewById(R.id.am300b_btn_switch_por);
        ImageView am300bImageview2 = (ImageView) rootView.findViewById(R.id.am300b_imageview2);
        ImageView am300bImgBack = (ImageView) rootView.findViewById(R.id.am300b_img_back);
        // Each cast assumes the id sits on a view of the matching class; a different class raises
        // ClassCastException instead of the missing-view error.
        TextView am300bTextview2 = (TextView) rootView.findViewById(R.id.am300b_textview2);
        ImageView am300bTrHelp = (ImageView) rootView.findViewById(R.id.am300b_tr_help);
        ImageView am300bTrSetting = (ImageView) rootView.findViewById(R.id.am300b_tr_setting);
        TextView am300bTvTitle = (TextView) rootView.findViewById(R.id.am300b_tv_title);
        ConstraintLayout llTitle = (ConstraintLayout) rootView.findViewById(R.id.ll_title);
        // id is first assigned here because only the required lookups below can fail. Each later
        // assignment comes just before its lookup, so a null result leaves id naming that view.
        int id = R.id.stimulate_add;
        ImageView stimulateAdd = (ImageView) rootView.findViewById(R.id.stimulate_add);
        if (stimulateAdd != null) {
            id = R.id.stimulate_clock_time;
            TextView stimulateClockTime = (TextView) rootView.findViewById(R.id.stimulate_clock_time);
            if (stimulateClockTime != null) {
                id = R.id.stimulate_emg_cl;
                ConstraintLayout stimulateEmgCl = (ConstraintLayout) rootView.findViewById(R.id.stimulate_emg_cl);
                if (stimulateEmgCl != null) {
                    id = R.id.stimulate_label;
                    TextView stimulateLabel = (TextView) rootView.findViewById(R.id.stimulate_label);
                    if (stimulateLabel != null) {
                        id = R.id.stimulate_minus;
                        ImageView stimulateMinus = (ImageView) rootView.findViewById(R.id.stimulate_minus);
                        if (stimulateMinus != null) {
                            id = R.id.stimulate_start;
                            TextView stimulateStart = (TextView) rootView.findViewById(R.id.stimulate_start);
                            if (stimulateStart != null) {
                                id = R.id.stimulate_state_iv;
                                ImageView stimulateStateIv = (ImageView) rootView.findViewById(R.id.stimulate_state_iv);
                                if (stimulateStateIv != null) {
                                    id = R.id.stimulate_state_tv;
                                    TextView stimulateStateTv = (TextView) rootView.findViewById(R.id.stimulate_state_tv);
                                    if (stimulateStateTv != null) {
                                        id = R.id.stimulate_strength;
                                        TextView stimulateStrength = (TextView) rootView.findViewById(R.id.stimulate_strength);
                                        if (stimulateStrength != null) {
                                            // Reached only when all nine required views were
                                            // found; the nine optional fields may still be null.
                                            return new Am300bFragmentStimulateBinding((ConstraintLayout) rootView, am300bBtnSwitchLand, am300bBtnSwitchPor, am300bImageview2, am300bImgBack, am300bTextview2, am300bTrHelp, am300bTrSetting, am300bTvTitle, llTitle, stimulateAdd, stimulateClockTime, stimulateEmgCl, stimulateLabel, stimulateMinus, stimulateStart, stimulateStateIv, stimulateStateTv, stimulateStrength);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with stimulate_start absent, id was last set to R.id.stimulate_start, so
        // the message ends with that entry name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name rather than the integer id,
        // and nothing is returned on failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
