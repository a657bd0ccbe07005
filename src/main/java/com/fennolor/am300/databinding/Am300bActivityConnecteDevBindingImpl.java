/*
 * Concrete binding for am300b_activity_connecte_dev. Six view ids map to slots 1 to 6, and
 * mapBindings fills a seven-slot array with the ConstraintLayout root in slot 0. The constructor
 * permutes the slots into the parent's alphabetical parameter order. setVariable accepts only
 * BR.viewModel and stores it in mViewModel. The dirty flag is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.fennolor.am300.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fennolor.am300.R;

public class Am300bActivityConnecteDevBindingImpl extends Am300bActivityConnecteDevBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, so the constructor below reads them as 1, 6, 2, 4, 5, 3. For
        // example, connection_device_btn is slot 6 but is the parent's second parameter.
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.tv_device_module_msg, 2);
        sViewsWithIds.put(R.id.tv_series_num_msg, 3);
        sViewsWithIds.put(R.id.tv_hw_version_msg, 4);
        sViewsWithIds.put(R.id.tv_new_symbol_hw_version, 5);
        sViewsWithIds.put(R.id.connection_device_btn, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Am300bActivityConnecteDevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 7: the root in slot 0 plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Am300bActivityConnecteDevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welsanex.module_common.view.CommonToolbar) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Running invalidateAll last leaves a rebind pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding sets bit 0x2, while the initial value has every bit set.
                // hasPendingBindings only tests for nonzero, so any set bit counts as pending.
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
        // Only BR.viewModel is handled, and any other id returns false. A value that is not a
        // ConnectDevViewModel fails the cast with ClassCastException.
        if (com.fennolor.am300.BR.viewModel == variableId) {
            setViewModel((com.fennolor.am300.ui.home.viewmodel.ConnectDevViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fennolor.am300.ui.home.viewmodel.ConnectDevViewModel ViewModel) {
        // The reference is only stored; this setter neither sets a dirty bit nor requests a
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag reset is all this method does; no view reads from mViewModel here.
            mDirtyFlags = 0;
        }
    }
    @Nullable
    private com.fennolor.am300.ui.home.viewmodel.ConnectDevViewModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
