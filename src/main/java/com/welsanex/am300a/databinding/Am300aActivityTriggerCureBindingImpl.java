/*
 * Wires the trigger cure screen's views and its four included layouts into one binding. Static
 * tables tell mapBindings where each include and each tagged view lands in a 21-slot array. The
 * constructor passes those slots to the parent type and registers the include bindings as
 * contained children. Invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded from this binding to the four includes, so the screen rebinds as one unit. A
 * whole-object change reported by an include sets that include's own dirty bit. No values are
 * bound here, so execution only clears the flags and runs the children.
 */
package com.welsanex.am300a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welsanex.am300a.R;

public class Am300aActivityTriggerCureBindingImpl extends Am300aActivityTriggerCureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 21 slots split as follows: slots 0 to 2 hold the tagged containers, 3 to 6 the four
        // includes, and 7 to 20 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The root in slot 0 holds the head include, which is stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"am300a_layout_head"},
            new int[] {3},
            new int[] {R.layout.am300a_layout_head});
        // The container in slot 1 holds the cure timer include, which is stored in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"am300a_layout_cure_timer"},
            new int[] {4},
            new int[] {R.layout.am300a_layout_cure_timer});
        // The container in slot 2 includes the same adjust-value layout twice, so the two includes
        // get separate slots 5 and 6 and separate binding objects.
        sIncludes.setIncludes(2, 
            new String[] {"am300a_layout_adjust_value", "am300a_layout_adjust_value"},
            new int[] {5, 6},
            new int[] {R.layout.am300a_layout_adjust_value,
                R.layout.am300a_layout_adjust_value});
        // Plain views with ids take slots 7 to 20, after the containers and includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_a, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.tv_b, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.tv_emg_a_title, 11);
        sViewsWithIds.put(R.id.tv_emg_a, 12);
        sViewsWithIds.put(R.id.am300_a_line, 13);
        sViewsWithIds.put(R.id.tv_emg_b_title, 14);
        sViewsWithIds.put(R.id.tv_emg_b, 15);
        sViewsWithIds.put(R.id.tv_channel_status, 16);
        sViewsWithIds.put(R.id.am300_a_channel_a_color, 17);
        sViewsWithIds.put(R.id.am300_a_channel_b_color, 18);
        sViewsWithIds.put(R.id.emg_view, 19);
        sViewsWithIds.put(R.id.btn_start, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public Am300aActivityTriggerCureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private Am300aActivityTriggerCureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are declared, matching the local field ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.welsanex.kangfu.ui.widget.emgview.EMGView) bindings[19]
            , (com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBinding) bindings[5]
            , (com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBinding) bindings[6]
            , (com.welsanex.am300a.databinding.Am300aLayoutCureTimerBinding) bindings[4]
            , (com.welsanex.am300a.databinding.Am300aLayoutHeadBinding) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 2 is the container holding both adjust-value includes, and its mapping tag is
        // cleared here.
        this.clStimulusIntensity.setTag(null);
        // Marks this binding as the container of each include binding.
        setContainedBinding(this.layoutAdjustValueA);
        setContainedBinding(this.layoutAdjustValueB);
        setContainedBinding(this.layoutCureTimer);
        setContainedBinding(this.layoutHead);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds the cure timer include and is kept only as a private field.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 stands for the binding as a whole, while bits 0 to 3 are left for change
                // events from the includes.
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated too, so one invalidateAll on this binding schedules a rebind
        // of the whole screen.
        layoutHead.invalidateAll();
        layoutCureTimer.invalidateAll();
        layoutAdjustValueA.invalidateAll();
        layoutAdjustValueB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or any include still has work pending. Its own flags are
        // checked first, then the includes in a fixed order.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding and then passed to each include, so all of them observe
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHead.setLifecycleOwner(lifecycleOwner);
        layoutCureTimer.setLifecycleOwner(lifecycleOwner);
        layoutAdjustValueA.setLifecycleOwner(lifecycleOwner);
        layoutAdjustValueB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping: 0 is the cure timer, 1 is adjust A, 2 is the head
        // and 3 is adjust B. Any other id returns false.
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
        // Only a whole-object change (BR._all) marks the timer dirty, by setting bit 0x1. A change
        // to a single property returns false and leaves the flags alone. For example, after an
        // _all event on a freshly executed binding, mDirtyFlags goes from 0 to 0x1.
        if (fieldId == com.welsanex.am300a.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAdjustValueA(com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBinding LayoutAdjustValueA, int fieldId) {
        // Follows the same rule for adjust A, using bit 0x2.
        if (fieldId == com.welsanex.am300a.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHead(com.welsanex.am300a.databinding.Am300aLayoutHeadBinding LayoutHead, int fieldId) {
        // Follows the same rule for the head, using bit 0x4.
        if (fieldId == com.welsanex.am300a.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAdjustValueB(com.welsanex.am300a.databinding.Am300aLayoutAdjustValueBinding LayoutAdjustValueB, int fieldId) {
        // Follows the same rule for adjust B, using bit 0x8.
        if (fieldId == com.welsanex.am300a.BR._all) {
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
            // The flags are cleared under the lock before the children run, so a change reported
            // during this pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in the same pass: head first, then the timer, then
        // both adjust-value layouts.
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
