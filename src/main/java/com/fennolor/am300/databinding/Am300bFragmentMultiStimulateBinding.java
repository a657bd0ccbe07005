/*
 * Binds the am300b_fragment_multi_stimulate layout to typed fields, so callers reach its image
 * views, text views, two nested ConstraintLayouts and a Group without repeated lookups. A caller
 * can let inflate create the hierarchy, which then hands the new root to bind. A caller can also
 * pass an already inflated root straight to bind. bind looks up each view by id under that root
 * and casts it. It returns a binding only when every required view is present, and otherwise
 * throws NullPointerException naming the first missing id. The binding holds view references only
 * and keeps no other state.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every view field is
 * final and set once in the private constructor, so an instance can only come from inflate or
 * bind.
 */
public final class Am300bFragmentMultiStimulateBinding implements ViewBinding {
    /**
     * A-named control. Unless a field below is marked otherwise, it is non-null once bind returns,
     * because bind throws before construction when any required view is missing.
     */
    public final ImageView am300bMultiStimulateAAdd;
    public final ConstraintLayout am300bMultiStimulateAEmgCl;
    public final TextView am300bMultiStimulateALabel;
    /**
     * May be null. bind looks this view up without checking the result or recording its id, so a
     * layout without am300b_multi_stimulate_a_line still binds; check before use.
     */
    public final TextView am300bMultiStimulateALine;
    public final ImageView am300bMultiStimulateAMinus;
    public final TextView am300bMultiStimulateAStrength;
    public final ImageView am300bMultiStimulateBAdd;
    public final ConstraintLayout am300bMultiStimulateBEmgCl;
    public final TextView am300bMultiStimulateBLabel;
    /**
     * Unlike its A counterpart, this line view is a required lookup, so it is never null on a
     * built binding.
     */
    public final TextView am300bMultiStimulateBLine;
    public final ImageView am300bMultiStimulateBMinus;
    public final TextView am300bMultiStimulateBStrength;
    /**
     * May be null, for the same reason as am300bMultiStimulateALine.
     */
    public final ImageView am300bMultiStimulateBack;
    public final TextView am300bMultiStimulateCb;
    public final TextView am300bMultiStimulateClockTime;
    public final ImageView am300bMultiStimulateGuide;
    /**
     * This field and am300bMultiStimulatePor are both optional lookups in bind and may be null.
     */
    public final ImageView am300bMultiStimulateLand;
    public final ImageView am300bMultiStimulatePor;
    public final ImageView am300bMultiStimulateProbeA;
    public final ImageView am300bMultiStimulateProbeB;
    public final ImageView am300bMultiStimulateSet;
    public final TextView am300bMultiStimulateStart;
    public final ImageView am300bMultiStimulateStateIv;
    public final TextView am300bMultiStimulateStateTv;
    /**
     * This field and am300bTextview are optional lookups and may be null.
     */
    public final TextView am300bMultiStimulateTitle;
    public final TextView am300bTextview;
    /**
     * A ConstraintLayout Group. Changing its visibility or elevation is applied to every view it
     * references, which lets callers show or hide that set of views in one call. It is required,
     * so never null.
     */
    public final Group amb300bMultiStimulateB;
    /**
     * The layout root, private and exposed only through getRoot. bind casts the view it receives
     * to ConstraintLayout, so this is the same object that was passed to bind.
     */
    private final ConstraintLayout rootView;

    /**
     * Only stores views that bind has already checked and does no validation of its own, which is
     * why it is private and reached solely through bind.
     */
    private Am300bFragmentMultiStimulateBinding(ConstraintLayout rootView, ImageView am300bMultiStimulateAAdd, ConstraintLayout am300bMultiStimulateAEmgCl, TextView am300bMultiStimulateALabel, TextView am300bMultiStimulateALine, ImageView am300bMultiStimulateAMinus, TextView am300bMultiStimulateAStrength, ImageView am300bMultiStimulateBAdd, ConstraintLayout am300bMultiStimulateBEmgCl, TextView am300bMultiStimulateBLabel, TextView am300bMultiStimulateBLine, ImageView am300bMultiStimulateBMinus, TextView am300bMultiStimulateBStrength, ImageView am300bMultiStimulateBack, TextView am300bMultiStimulateCb, TextView am300bMultiStimulateClockTime, ImageView am300bMultiStimulateGuide, ImageView am300bMultiStimulateLand, ImageView am300bMultiStimulatePor, ImageView am300bMultiStimulateProbeA, ImageView am300bMultiStimulateProbeB, ImageView am300bMultiStimulateSet, TextView am300bMultiStimulateStart, ImageView am300bMultiStimulateStateIv, TextView am300bMultiStimulateStateTv, TextView am300bMultiStimulateTitle, TextView am300bTextview, Group amb300bMultiStimulateB) {
        this.rootView = rootView;
        this.am300bMultiStimulateAAdd = am300bMultiStimulateAAdd;
        this.am300bMultiStimulateAEmgCl = am300bMultiStimulateAEmgCl;
        this.am300bMultiStimulateALabel = am300bMultiStimulateALabel;
        this.am300bMultiStimulateALine = am300bMultiStimulateALine;
        this.am300bMultiStimulateAMinus = am300bMultiStimulateAMinus;
        this.am300bMultiStimulateAStrength = am300bMultiStimulateAStrength;
        this.am300bMultiStimulateBAdd = am300bMultiStimulateBAdd;
        this.am300bMultiStimulateBEmgCl = am300bMultiStimulateBEmgCl;
        this.am300bMultiStimulateBLabel = am300bMultiStimulateBLabel;
        this.am300bMultiStimulateBLine = am300bMultiStimulateBLine;
        this.am300bMultiStimulateBMinus = am300bMultiStimulateBMinus;
        this.am300bMultiStimulateBStrength = am300bMultiStimulateBStrength;
        this.am300bMultiStimulateBack = am300bMultiStimulateBack;
        this.am300bMultiStimulateCb = am300bMultiStimulateCb;
        this.am300bMultiStimulateClockTime = am300bMultiStimulateClockTime;
        this.am300bMultiStimulateGuide = am300bMultiStimulateGuide;
        this.am300bMultiStimulateLand = am300bMultiStimulateLand;
        this.am300bMultiStimulatePor = am300bMultiStimulatePor;
        this.am300bMultiStimulateProbeA = am300bMultiStimulateProbeA;
        this.am300bMultiStimulateProbeB = am300bMultiStimulateProbeB;
        this.am300bMultiStimulateSet = am300bMultiStimulateSet;
        this.am300bMultiStimulateStart = am300bMultiStimulateStart;
        this.am300bMultiStimulateStateIv = am300bMultiStimulateStateIv;
        this.am300bMultiStimulateStateTv = am300bMultiStimulateStateTv;
        this.am300bMultiStimulateTitle = am300bMultiStimulateTitle;
        this.am300bTextview = am300bTextview;
        this.amb300bMultiStimulateB = amb300bMultiStimulateB;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast, and
     * returns the same root on every call.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and never attaches. The root therefore gets no layout params from a
     * container, and the caller must add it to one later.
     */
    public static Am300bFragmentMultiStimulateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because it is dereferenced to add the
     * view.
     */
    public static Am300bFragmentMultiStimulateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attaching. With attachToRoot true, LayoutInflater returns
        // the parent instead of the new view, and bind needs the inflated layout root. A non-null
        // parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.am300b_fragment_multi_stimulate, parent, false);
        // Attaching is done by hand after inflation, so the view is added exactly once and the
        // root handed to bind stays the layout's own root.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required view is missing, this throws after the root may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout that contains the required ids, because it
     * is cast at the end. Required views are checked in a fixed nesting order, and the first null
     * one decides the error.
     */
    public static Am300bFragmentMultiStimulateBinding bind(View rootView) {
        // id always holds the id of the required view being looked up. When a lookup returns null,
        // control falls out of every nested block with id naming that view. For example, if
        // am300b_multi_stimulate_b_label is absent, id was set to it just before the lookup, that
        // if fails, and the thrown message ends with that resource's name.
        int id = R.id.am300b_multi_stimulate_a_add;
        // Each cast assumes the layout declares this id on a view of the matching class. A view of
        // a different class raises ClassCastException rather than the missing-view error.
        ImageView am300bMultiStimulateAAdd = (ImageView) rootView.findViewById(R.id.am300b_multi_stimulate_a_add);
        if (am300bMultiStimulateAAdd != null) {
            id = R.id.am300b_multi_stimulate_a_emg_cl;
            ConstraintLayout am300bMultiStimulateAEmgCl = (ConstraintLayout) rootView.findViewById(R.id.am300b_multi_stimulate_a_emg_cl);
            if (am300bMultiStimulateAEmgCl != null) {
                id = R.id.am300b_multi_stimulate_a_label;
                TextView am300bMultiStimulateALabel = (TextView) rootView.findViewById(R.id.am300b_multi_stimulate_a_label);
                if (am300bMultiStimulateALabel != null) {
                    // Optional lookup. id is not updated and the result is not checked, so a null
                    // here neither throws nor changes which id a later failure reports.
                    TextView am300bMultiStimulateALine = (TextView) rootView.findViewById(R.id.am300b_multi_stimulate_a_line);
                    id = R.id.am300b_multi_stimulate_a_minus;
                    ImageView am300bMultiStimulateAMinus = (ImageView) rootView.findViewById(R.id.am300b_multi_stimulate_a_minus);
                    if (am300bMultiStimulateAMinus != null) {
                        id = R.id.am300b_multi_stimulate_a_strength;
                        TextView am300bMultiStimulateAStrength = (TextView) rootView.findViewById(R.id.am300b_multi_stimulate_a_strength);
                        if (am300bMultiStimulateAStrength != null) {
                            id = R.id.am300b_multi_stimulate_b_add;
                            ImageView am300bMultiStimulateBAdd = (ImageView) rootView.findViewById(R.id.am300b_multi_stimulate_b_add);
                            if (am300bMultiStimulateBAdd != null) {
                                id = R.id.am300b_multi_stimulate_b_emg_cl;
                                ConstraintLayout am300bMultiStimulateBEmgCl = (ConstraintLayout) rootView.findViewById(R.id.am300b_multi_stimulate_b_emg_cl);
                                if (am300bMultiStimulateBEmgCl != null) {
                                    id = R.id.am300b_multi_stimulate_b_label;
                                    TextView am300bMultiStimulateBLabel = (TextView) rootView.findViewById(R.id.am300b_multi_stimulate_b_label);
                                    if (am300bMultiStimulateBLabel != null) {
                                        id = R.id.am300b_multi_stimulate_b_line;
                                        TextView am300bMultiStimulateBLine = (TextView) rootView.findViewById(R.id.am300b_multi_stimulate_b_line);
                                        if (am300bMultiStimulateBLine != null) {
                                            id = R.id.am300b_multi_stimulate_b_minus;
                                            ImageView am300bMultiStimulateBMinus = (ImageView) rootView.findViewById(R.id.am300b_multi_stimulate_b_minus);
                                            if (am300bMultiStimulateBMinus != null) {
                                                id = R.id.am300b_multi_stimulate_b_strength;
                                                TextView am300bMultiStimulateBStrength = (TextView) rootView.findViewById(R.id.am300b_multi_stimulate_b_strength);
                                                if (am300bMultiStimulateBStrength != null) {
                                                    // Optional lookup, like am300bMultiStimulateALine.
                                                    ImageView am300bMultiStimulateBack = (ImageView) rootView.findViewById(R.id.am300b_multi_stimulate_back);
                                                    id = R.id.am300b_multi_stimulate_cb;
                                                    TextView am300bMultiStimulateCb = (TextView) rootView.findViewById(R.id.am300b_multi_stimulate_cb);
                                                    if (am300bMultiStimulateCb != null) {
                                                        id = R.id.am300b_multi_stimulate_clock_time;
                                                        TextView am300bMultiStimulateClockTime = (TextView) rootView.findViewById(R.id.am300b_multi_stimulate_clock_time);
                                                        if (am300bMultiStimulateClockTime != null) {
                                                            id = R.id.am300b_multi_stimulate_guide;
                                                            ImageView am300bMultiStimulateGuide = (ImageView) rootView.findViewById(R.id.am300b_multi_stimulate_guide);
                                                            if (am300bMultiStimulateGuide != null) {
                                                                // Land and Por are optional lookups placed between
                                                                // required ones. id still names
                                                                // am300b_multi_stimulate_guide here and is moved on
                                                                // before the next required lookup.
                                                                ImageView am300bMultiStimulateLand = (ImageView) rootView.findViewById(R.id.am300b_multi_stimulate_land);
                                                                ImageView am300bMultiStimulatePor = (ImageView) rootView.findViewById(R.id.am300b_multi_stimulate_por);
                                                                id = R.id.am300b_multi_stimulate_probe_a;
                                                                ImageView am300bMultiStimulateProbeA = (ImageView) rootView.findViewById(R.id.am300b_multi_stimulate_probe_a);
                                                                if (am300bMultiStimulateProbeA != null) {
                                                                    id = R.id.am300b_multi_stimulate_probe_b;
                                                                    ImageView am300bMultiStimulateProbeB = (ImageView) rootView.findViewById(R.id.am300b_multi_stimulate_probe_b);
                                                                    if (am300bMultiStimulateProbeB != null) {
                                                                        id = R.id.am300b_multi_stimulate_set;
                                                                        ImageView am300bMultiStimulateSet = (ImageView) rootView.findViewById(R.id.am300b_multi_stimulate_set);
                                                                        if (am300bMultiStimulateSet != null) {
                                                                            id = R.id.am300b_multi_stimulate_start;
                                                                            TextView am300bMultiStimulateStart = (TextView) rootView.findViewById(R.id.am300b_multi_stimulate_start);
                                                                            if (am300bMultiStimulateStart != null) {
                                                                                id = R.id.am300b_multi_stimulate_state_iv;
                                                                                ImageView am300bMultiStimulateStateIv = (ImageView) rootView.findViewById(R.id.am300b_multi_stimulate_state_iv);
                                                                                if (am300bMultiStimulateStateIv != null) {
                                                                                    id = R.id.am300b_multi_stimulate_state_tv;
                                                                                    TextView am300bMultiStimulateStateTv = (TextView) rootView.findViewById(R.id.am300b_multi_stimulate_state_tv);
                                                                                    if (am300bMultiStimulateStateTv != null) {
                                                                                        // Title and am300bTextview are optional, so from
                                                                                        // here on only the Group lookup can fail.
                                                                                        TextView am300bMultiStimulateTitle = (TextView) rootView.findViewById(R.id.am300b_multi_stimulate_title);
                                                                                        TextView am300bTextview = (TextView) rootView.findViewById(R.id.am300b_textview);
                                                                                        id = R.id.amb300b_multi_stimulate_b;
                                                                                        Group amb300bMultiStimulateB = (Group) rootView.findViewById(R.id.amb300b_multi_stimulate_b);
                                                                                        if (amb300bMultiStimulateB != null) {
                                                                                            // Reached only when every required view was found;
                                                                                            // optional ones may still be null. The root cast
                                                                                            // throws ClassCastException if rootView is not a
                                                                                            // ConstraintLayout.
                                                                                            return new Am300bFragmentMultiStimulateBinding((ConstraintLayout) rootView, am300bMultiStimulateAAdd, am300bMultiStimulateAEmgCl, am300bMultiStimulateALabel, am300bMultiStimulateALine, am300bMultiStimulateAMinus, am300bMultiStimulateAStrength, am300bMultiStimulateBAdd, am300bMultiStimulateBEmgCl, am300bMultiStimulateBLabel, am300bMultiStimulateBLine, am300bMultiStimulateBMinus, am300bMultiStimulateBStrength, am300bMultiStimulateBack, am300bMultiStimulateCb, am300bMultiStimulateClockTime, am300bMultiStimulateGuide, am300bMultiStimulateLand, am300bMultiStimulatePor, am300bMultiStimulateProbeA, am300bMultiStimulateProbeB, am300bMultiStimulateSet, am300bMultiStimulateStart, am300bMultiStimulateStateIv, am300bMultiStimulateStateTv, am300bMultiStimulateTitle, am300bTextview, amb300bMultiStimulateB);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName returns the full
        // package:type/entry name, for example one ending in id/am300b_multi_stimulate_a_add when
        // the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name rather than the raw integer id, and nothing is
        // returned on failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
