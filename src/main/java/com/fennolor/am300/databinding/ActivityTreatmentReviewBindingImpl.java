/*
 * Fills ActivityTreatmentReviewBinding with fifteen id'd views and the root. The static block
 * gives each id a slot, and mapBindings places each matching view in its slot of a 16-slot array.
 * The private constructor then casts slots 1 to 15, in order, to the types the superclass
 * constructor takes. There are no variables or expressions, so after invalidateAll marks one bit
 * and requests a rebind, executeBindings only clears the flags.
 */
package com.fennolor.am300.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fennolor.am300.R;

/** Generated-form implementation for layout/activity_treatment_review: views by id, no variables or expressions. */
public class ActivityTreatmentReviewBindingImpl extends ActivityTreatmentReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 15 with the ids sorted by name, and slot 0 is the root. Slots 2 and
        // 3 are both EMGView and slots 6 to 15 are all TextView, so swapping two ids within a run
        // would still compile but would bind the wrong views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.emg_view, 2);
        sViewsWithIds.put(R.id.emg_view_channel_b, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_max_intensity, 5);
        sViewsWithIds.put(R.id.tv_course_name, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.tv_electrical_unit, 8);
        sViewsWithIds.put(R.id.tv_max_emg, 9);
        sViewsWithIds.put(R.id.tv_max_intensity, 10);
        sViewsWithIds.put(R.id.tv_review_detail, 11);
        sViewsWithIds.put(R.id.tv_review_title_a, 12);
        sViewsWithIds.put(R.id.tv_review_title_b, 13);
        sViewsWithIds.put(R.id.tv_stimulate_area, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTreatmentReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the last slot, 15 for tv_time. Adding an id means raising this count
        // and adding a matching cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTreatmentReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welsanex.kangfu.ui.widget.emgview.EMGView) bindings[2]
            , (com.welsanex.kangfu.ui.widget.emgview.EMGView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // The root takes slot 0 and is also a ConstraintLayout, like the cl_title view in slot 1.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the root tag is set, so the first rebind is scheduled on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every variable as set, although none exists.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at construction, and the constructor's invalidateAll lowers the value to
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
