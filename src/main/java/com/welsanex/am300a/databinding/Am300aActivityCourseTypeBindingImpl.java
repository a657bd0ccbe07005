/*
 * Binds the course-type layout: the view tree is mapped into a three-slot array, slots 1 and 2
 * become the list and the toolbar, and the root is tagged with this binding. The layout has no
 * variables or expressions, so the overrides only mark the dirty-flag word, report whether it is
 * non-zero, or clear it.
 */
package com.welsanex.am300a.databinding;

import com.welsanex.am300a.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class Am300aActivityCourseTypeBindingImpl extends Am300aActivityCourseTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_coursetype goes to slot 1 and train_tb to slot 2, matching the parent constructor's
        // argument order.
        sViewsWithIds.put(R.id.rv_coursetype, 1);
        sViewsWithIds.put(R.id.train_tb, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Am300aActivityCourseTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: index 0 for the root LinearLayout plus one each for the two
        // mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Am300aActivityCourseTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.fennolor.am300a.common.view.CommonToolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so any ID and value are ignored and true is
        // returned.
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
            // There is nothing to push into the views, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
