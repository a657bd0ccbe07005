/*
 * Binds the question result layout: a static table assigns each view ID to a slot, ViewDataBinding
 * fills a slot array from the view tree, and the private constructor hands each slot to the
 * matching field. Since the layout declares no variables or expressions, the dirty flag is the
 * only state. invalidateAll sets it and schedules a rebind, and executeBindings clears it, so
 * hasPendingBindings is true only between those two calls.
 */
package com.fennolor.am300.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.am300.R;

/**
 * Concrete binding built by ViewDataBinding for this layout; callers use the abstract parent type.
 */
public class ActivityQuestionResultBindingImpl extends ActivityQuestionResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view; eight IDs plus the root give
        // the array size of 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_tbs, 1);
        sViewsWithIds.put(R.id.imageView19, 2);
        sViewsWithIds.put(R.id.question_tips_score, 3);
        sViewsWithIds.put(R.id.tv_question_score, 4);
        sViewsWithIds.put(R.id.iv_bg_quesion_tips, 5);
        sViewsWithIds.put(R.id.iv_bg_quesion_tips_radio, 6);
        sViewsWithIds.put(R.id.tv_question_score_tip, 7);
        sViewsWithIds.put(R.id.tv_btn_back_question, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityQuestionResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 9 entries indexed by the
        // slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by table order, not argument order: slot 2 is imageView19, slot 1
        // the toolbar, slot 8 the back button.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.welsanex.module_common.view.CommonToolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping so the tag is not read again as a binding
        // marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so the rebind it schedules finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; any nonzero value means a rebind is pending.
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
        // Accepts any variable id and stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view receives values here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
