/*
 * Concrete binding for activity_custom_train. mapBindings fills three slots, the root at 0 and the
 * two id'd views at the slots set in the static table. The constructor passes them to the parent's
 * fields. No expression reads the view model, so the dirty flags only mark a pending rebind:
 * invalidateAll sets 0x2 and executeBindings resets them to 0.
 */
package com.fennolor.am300.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fennolor.am300.R;

public class ActivityCustomTrainBindingImpl extends ActivityCustomTrainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the toolbar and slot 2 the list, and the constructor's bindings[1] and
        // bindings[2] must stay in step with these.
        sViewsWithIds.put(R.id.custom_course_tb, 1);
        sViewsWithIds.put(R.id.custom_course_rv, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCustomTrainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCustomTrainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.welsanex.module_common.view.CommonToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id other than viewModel, and an object of the wrong type fails the
        // cast.
        if (com.fennolor.am300.BR.viewModel == variableId) {
            setViewModel((com.fennolor.am300.ui.home.viewmodel.TrainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only, since executeBindings reads nothing from it.
     */
    public void setViewModel(@Nullable com.fennolor.am300.ui.home.viewmodel.TrainVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Nullable
    private com.fennolor.am300.ui.home.viewmodel.TrainVM mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
