/*
 * Concrete binding for the multimedia screen. It finds the toolbar and the list by id, passes them
 * to ActivityMultiMediaBinding, and accepts one variable, a MultiMediaVM under BR.viewModel. The
 * view model is only stored and no expression reads it. executeBindings therefore just clears the
 * dirty flags that invalidateAll sets before requestRebind schedules a pass.
 */
package com.fennolor.am300.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fennolor.am300.R;

public class ActivityMultiMediaBindingImpl extends ActivityMultiMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cb_bar goes to slot 1 and rv_game to slot 2, matching the casts in the private
        // constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.cb_bar, 1);
        sViewsWithIds.put(R.id.rv_game, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMultiMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 3 covers slots 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMultiMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welsanex.module_common.view.CommonToolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true. setViewModel marks no bit, so
                // after construction only this method makes the binding dirty.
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false so the caller knows
        // nothing was set. A non-null value that is not a MultiMediaVM fails the cast with
        // ClassCastException.
        if (com.fennolor.am300.BR.viewModel == variableId) {
            setViewModel((com.fennolor.am300.ui.home.viewmodel.MultiMediaVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fennolor.am300.ui.home.viewmodel.MultiMediaVM ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so setting it
        // refreshes no view.
        this.mViewModel = ViewModel;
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
    @Nullable
    private com.fennolor.am300.ui.home.viewmodel.MultiMediaVM mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
