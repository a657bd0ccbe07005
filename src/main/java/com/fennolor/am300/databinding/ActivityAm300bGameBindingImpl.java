/*
 * Supplies the concrete binding for activity_am300b_game. A static table assigns each of the eight
 * id'd views a slot, and mapBindings fills a nine-slot array with the root in slot 0. The
 * constructor then hands the slots to the parent's fields. The layout binds no expressions, so the
 * dirty flags only track whether a rebind is pending: invalidateAll sets them, executeBindings
 * clears them, and hasPendingBindings reports them.
 */
package com.fennolor.am300.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fennolor.am300.R;

public class ActivityAm300bGameBindingImpl extends ActivityAm300bGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings[] indexes the constructor reads. For example,
        // btn_start at slot 6 becomes btnStart.
        sViewsWithIds.put(R.id.tv_course_name, 1);
        sViewsWithIds.put(R.id.fl_containers, 2);
        sViewsWithIds.put(R.id.tv_emg_a, 3);
        sViewsWithIds.put(R.id.tv_probe_tip, 4);
        sViewsWithIds.put(R.id.et_cure_time, 5);
        sViewsWithIds.put(R.id.btn_start, 6);
        sViewsWithIds.put(R.id.btn_stop, 7);
        sViewsWithIds.put(R.id.loading, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAm300bGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAm300bGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (ezy.ui.layout.LoadingLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: right after construction the flags are 0x2, so hasPendingBindings
                // returns true until executeBindings resets them to 0.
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
        // Only the viewModel id is accepted. Any other id returns false, and an object of another
        // type fails the cast.
        if (com.fennolor.am300.BR.viewModel == variableId) {
            setViewModel((com.fennolor.am300.ui.home.viewmodel.Am300bGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fennolor.am300.ui.home.viewmodel.Am300bGameViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Returns false because no observable fields are tracked, the parent having been given a count
     * of 0.
     */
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
    private com.fennolor.am300.ui.home.viewmodel.Am300bGameViewModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
