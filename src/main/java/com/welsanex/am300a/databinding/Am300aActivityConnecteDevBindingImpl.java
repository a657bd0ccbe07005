/*
 * Binds the device-connection layout: mapBindings gathers the root LinearLayout and six identified
 * views into an array, and the constructor casts each slot to its field type and marks the binding
 * dirty. The layout has no variables or expressions, so the remaining overrides only set, test or
 * clear the dirty-flag word.
 */
package com.welsanex.am300a.databinding;

import com.welsanex.am300a.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class Am300aActivityConnecteDevBindingImpl extends Am300aActivityConnecteDevBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the array slot for that ID, so the toolbar lands in slot 1 and is the
        // first view passed to the parent constructor.
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.connection_device_btn, 2);
        sViewsWithIds.put(R.id.tv_device_module_msg, 3);
        sViewsWithIds.put(R.id.tv_hw_version_msg, 4);
        sViewsWithIds.put(R.id.tv_new_symbol_hw_version, 5);
        sViewsWithIds.put(R.id.tv_series_num_msg, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Am300aActivityConnecteDevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has size 7: slot 0 is the root, and slots 1 to 6 hold the entries listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Am300aActivityConnecteDevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fennolor.am300a.common.view.CommonToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag first lets setRootTag store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Before the constructor's invalidateAll the word is all ones, and afterwards it is
            // 0x1. Either way a rebind is pending until executeBindings sets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
