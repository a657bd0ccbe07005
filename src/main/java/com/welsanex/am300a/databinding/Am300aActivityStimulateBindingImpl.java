/*
 * Builds the stimulate-screen binding in one pass over the view tree and runs it through its four
 * included child bindings. No variables or expressions are declared, so the work is forwarding
 * lifecycle owners, invalidation and pending bindings to the head, cure timer and two adjust-value
 * children. mDirtyFlags is the only state shared between the change handlers, hasPendingBindings
 * and executeBindings. Each write and the reset happen under the instance lock.
 */
package com.welsanex.am300a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsanex.am300a.BR;
import com.welsanex.am300a.R;

public class Am300aActivityStimulateBindingImpl extends Am300aActivityStimulateBinding {

    /**
     * Unlike the spastic-cure binding, slot 0 holds both the head and the cure timer (3 and 4).
     * Each channel container, slot 1 and slot 2, holds one adjust-value include (5 and 6).
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 7 through 12, so with slots 0 to 6 all 13 are used.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 must match the size passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"am300a_layout_head", "am300a_layout_cure_timer"},
            new int[] {3, 4},
            new int[] {R.layout.am300a_layout_head, R.layout.am300a_layout_cure_timer});
        sIncludes.setIncludes(1, 
            new String[] {"am300a_layout_adjust_value"},
            new int[] {5},
            new int[] {R.layout.am300a_layout_adjust_value});
        sIncludes.setIncludes(2, 
            new String[] {"am300a_layout_adjust_value"},
            new int[] {6},
            new int[] {R.layout.am300a_layout_adjust_value});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ck_multi_channel, 7);
        sViewsWithIds.put(R.id.tv_a, 8);
        sViewsWithIds.put(R.id.view_electrity_line_a, 9);
        sViewsWithIds.put(R.id.tv_b, 10);
        sViewsWithIds.put(R.id.view_electrity_line_b, 11);
        sViewsWithIds.put(R.id.electrity_btn_start, 12);
    }
    /**
     * The root has no id, so it is kept only through slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Am300aActivityStimulateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[13] with views and, for includes, their child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Am300aActivityStimulateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields are tracked, one per child, numbered as in onFieldChange. Slots 1 and 2
        // become clStimulusIntensityA and clStimulusIntensityB.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBinding) bindings[5]
            , (com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBinding) bindings[6]
            , (com.welsanex.am300a.databinding.Am300aLayoutCureTimerBinding) bindings[4]
            , (com.welsanex.am300a.databinding.Am300aLayoutHeadBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        // These tags were used only to find the views during mapBindings.
        this.clStimulusIntensityA.setTag(null);
        this.clStimulusIntensityB.setTag(null);
        // Each child now passes its rebind requests up to this binding.
        setContainedBinding(this.layoutAdjustValueA);
        setContainedBinding(this.layoutAdjustValueB);
        setContainedBinding(this.layoutCureTimer);
        setContainedBinding(this.layoutHead);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full invalidation and replaces any bits already set.
                mDirtyFlags = 0x10L;
        }
        layoutHead.invalidateAll();
        layoutCureTimer.invalidateAll();
        layoutAdjustValueA.invalidateAll();
        layoutAdjustValueB.invalidateAll();
        // Schedules one pass instead of running one now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use. If the mask is zero, true can still come
            // from a child.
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
        // Returns true for any variableId because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The four included layouts get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHead.setLifecycleOwner(lifecycleOwner);
        layoutCureTimer.setLifecycleOwner(lifecycleOwner);
        layoutAdjustValueA.setLifecycleOwner(lifecycleOwner);
        layoutAdjustValueB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 stand for the cure timer, adjust A, the head and adjust B. An unknown id
        // returns false.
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
        // Only BR._all sets bit 0x1 and requests a rebind; any other fieldId returns false.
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
                    // For example, 0x1 OR 0x8 gives 0x9 when timer and channel B both changed
                    // before a pass.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so changes made while the children run mark a new pass.
            mDirtyFlags = 0;
        }
        // Head first, then timer, then A and B.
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
