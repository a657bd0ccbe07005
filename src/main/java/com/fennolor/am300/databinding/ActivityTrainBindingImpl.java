/*
 * Binds the training layout: a static table gives the toolbar, radio group, both radio buttons and
 * the pager slots 1 to 5, mapBindings fills a six-entry array with the root in slot 0, and the
 * private constructor passes the slots to the parent's fields. setVariable routes the viewModel id
 * to setViewModel, which only stores the model. The dirty flag is set by invalidateAll and cleared
 * by executeBindings, and no view is written during a rebind.
 */
package com.fennolor.am300.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.am300.BR;
import com.fennolor.am300.R;

public class ActivityTrainBindingImpl extends ActivityTrainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Root takes slot 0, so five IDs give the array size of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_tb, 1);
        sViewsWithIds.put(R.id.rg_train, 2);
        sViewsWithIds.put(R.id.rb_train_undone, 3);
        sViewsWithIds.put(R.id.rb_train_completed, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTrainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTrainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 4 is rbTrainCompleted, slot 3
        // rbTrainUndone, slot 1 the toolbar.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (com.welsanex.module_common.view.CommonToolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once the slots are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the scheduled rebind sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only; any nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.viewModel; any other id is reported as not handled.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A variable of another type throws ClassCastException at this cast.
            setViewModel((com.fennolor.am300.ui.home.viewmodel.TrainVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennolor.am300.ui.home.viewmodel.TrainVM ViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without writing to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
