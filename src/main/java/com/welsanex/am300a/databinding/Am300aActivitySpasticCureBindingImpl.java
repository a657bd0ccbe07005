/*
 * Builds the spastic-cure binding from an inflated view tree in one pass and wires in four
 * included child bindings: head, cure timer and two adjust-value layouts. The layout has no
 * variables or expressions of its own, so most methods only forward to the children. Its own state
 * is mDirtyFlags, which invalidateAll and onFieldChange set and executeBindings clears. The order
 * of work is: set a bit, requestRebind schedules a pass, then executeBindings clears the mask and
 * runs each child's pending bindings.
 */
package com.welsanex.am300a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsanex.am300a.BR;
import com.welsanex.am300a.R;

public class Am300aActivitySpasticCureBindingImpl extends Am300aActivitySpasticCureBinding {

    /**
     * Each setIncludes call names a container slot and the slots that receive the bindings of the
     * layouts included in it. Slot 0, the root, holds the head at 3. Slot 1 holds the cure timer
     * at 4. Slot 2 holds two adjust-value includes at 5 and 6, which become A and B in that order.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each plain view id to its slot, 7 through 17. Together with slots 0 to 6 this covers
     * all 18 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the slot count and must match the size passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"am300a_layout_head"},
            new int[] {3},
            new int[] {R.layout.am300a_layout_head});
        sIncludes.setIncludes(1, 
            new String[] {"am300a_layout_cure_timer"},
            new int[] {4},
            new int[] {R.layout.am300a_layout_cure_timer});
        sIncludes.setIncludes(2, 
            new String[] {"am300a_layout_adjust_value", "am300a_layout_adjust_value"},
            new int[] {5, 6},
            new int[] {R.layout.am300a_layout_adjust_value,
                R.layout.am300a_layout_adjust_value});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_a_intensity_title, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.tv_b_intensity_title, 9);
        sViewsWithIds.put(R.id.cl_cure_status, 10);
        sViewsWithIds.put(R.id.tv_a_channel_title, 11);
        sViewsWithIds.put(R.id.tv_cure_a, 12);
        sViewsWithIds.put(R.id.tv_cure_a_status, 13);
        sViewsWithIds.put(R.id.tv_b_channel_title, 14);
        sViewsWithIds.put(R.id.tv_cure_b, 15);
        sViewsWithIds.put(R.id.tv_cure_b_status, 16);
        sViewsWithIds.put(R.id.btn_start, 17);
    }
    /**
     * mboundView0 and mboundView1 are the root and the container of the cure-timer include.
     * Neither is in sViewsWithIds, so they are reached only through their slot and stay private.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks root once and returns an Object[18]. Each slot holds either a view or, for
     * an include, that layout's binding.
     */
    public Am300aActivitySpasticCureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private Am300aActivitySpasticCureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of tracked local fields, the four children numbered 0 to 3 as in
        // onFieldChange. Each cast must match the static tables: slot 2, the container of both
        // adjust-value includes, becomes clStimulusIntensity.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBinding) bindings[5]
            , (com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBinding) bindings[6]
            , (com.welsanex.am300a.databinding.Am300aLayoutCureTimerBinding) bindings[4]
            , (com.welsanex.am300a.databinding.Am300aLayoutHeadBinding) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Bound views carry a tag that mapBindings uses to find them. Clearing it afterwards
        // leaves the tag free for app code.
        this.clStimulusIntensity.setTag(null);
        // setContainedBinding makes this binding the parent of each child, so a rebind a child
        // requests goes through this binding.
        setContainedBinding(this.layoutAdjustValueA);
        setContainedBinding(this.layoutAdjustValueB);
        setContainedBinding(this.layoutCureTimer);
        setContainedBinding(this.layoutHead);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Storing this binding on root lets a later bind or DataBindingUtil.getBinding on the same
        // view return this instance instead of mapping the tree again.
        setRootTag(root);
        // Comes last because it uses every child field. It replaces the all-ones start value of
        // mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: any single-child bits are dropped because each child is
                // invalidated right after.
                mDirtyFlags = 0x10L;
        }
        layoutHead.invalidateAll();
        layoutCureTimer.invalidateAll();
        layoutAdjustValueA.invalidateAll();
        layoutAdjustValueB.invalidateAll();
        // requestRebind schedules a pass instead of running one now, so several invalidations
        // before the next frame share one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A child with pending work still counts when this mask is zero, for example when a
            // child was invalidated after executeBindings cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        if (layoutCureTimer.hasPendingBindings()) {
            return true;
        }
        if (layoutAdjustValueA.hasPendingBindings()) {
            return true;
        }
        if (layoutAdjustValueB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so nothing is stored and true is returned for any variableId
        // and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down gives LiveData observers in the included layouts the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHead.setLifecycleOwner(lifecycleOwner);
        layoutCureTimer.setLifecycleOwner(lifecycleOwner);
        layoutAdjustValueA.setLifecycleOwner(lifecycleOwner);
        layoutAdjustValueB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks a child in the 0 to 3 order, and object is cast to that child's
        // binding type. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCureTimer((com.welsanex.am300a.databinding.Am300aLayoutCureTimerBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAdjustValueA((com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBinding) object, fieldId);
            case 2 :
                return onChangeLayoutHead((com.welsanex.am300a.databinding.Am300aLayoutHeadBinding) object, fieldId);
            case 3 :
                return onChangeLayoutAdjustValueB((com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCureTimer(com.welsanex.am300a.databinding.Am300aLayoutCureTimerBinding LayoutCureTimer, int fieldId) {
        // Only a BR._all notice sets bit 0x1 and returns true so a rebind is requested. Any other
        // fieldId leaves the mask unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAdjustValueA(com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBinding LayoutAdjustValueA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, if the mask was 0 it becomes 0x2, and hasPendingBindings now
                    // returns true.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHead(com.welsanex.am300a.databinding.Am300aLayoutHeadBinding LayoutHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAdjustValueB(com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBinding LayoutAdjustValueB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives during this
            // pass sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        // Runs the children in the fixed order head, timer, A, B.
        executeBindingsOn(layoutHead);
        executeBindingsOn(layoutCureTimer);
        executeBindingsOn(layoutAdjustValueA);
        executeBindingsOn(layoutAdjustValueB);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCureTimer
        flag 1 (0x2L): layoutAdjustValueA
        flag 2 (0x4L): layoutHead
        flag 3 (0x8L): layoutAdjustValueB
        flag 4 (0x10L): null
    flag mapping end*/
}
