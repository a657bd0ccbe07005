/*
 * Supplies the concrete binding for selfquery_record_fragment. The constructor maps the inflated
 * tree into an array indexed by the slots listed in sViewsWithIds, passes the typed views to the
 * parent constructor, and leaves a rebind pending. No variables or observed fields are handled, so
 * the rebind cycle tracks just one dirty bit. invalidateAll sets the bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.fennolor.am300.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennolor.am300.R;

public class SelfqueryRecordFragmentBindingImpl extends SelfqueryRecordFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 belongs to the root,
        // so the thirteen ids take slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_seachcond, 1);
        sViewsWithIds.put(R.id.tv_selfqure_text_time, 2);
        sViewsWithIds.put(R.id.tv_begin_time, 3);
        sViewsWithIds.put(R.id.tv_selfqure_text_to, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
        sViewsWithIds.put(R.id.ck_fastmuscle_Record, 6);
        sViewsWithIds.put(R.id.ck_fast, 7);
        sViewsWithIds.put(R.id.ck_compre_Record, 8);
        sViewsWithIds.put(R.id.ck_synthesis, 9);
        sViewsWithIds.put(R.id.tv_btn_commit, 10);
        sViewsWithIds.put(R.id.cl_relf_record_chart, 11);
        sViewsWithIds.put(R.id.tv_selfqure_text, 12);
        sViewsWithIds.put(R.id.chart, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SelfqueryRecordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root at slot 0 plus the thirteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SelfqueryRecordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot from the table; for example, slot 13 holds the chart and slot 1
        // the cl_seachcond container. The 0 tells the base class that no observed fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[13]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is always the root view, which is also the ConstraintLayout kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view after the root's own tag has been
        // cleared.
        setRootTag(root);
        // Leaves a rebind pending as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so plain assignment is enough; there is no other flag to
                // preserve.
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
            // Stores nothing and returns true for any variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; executing only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
