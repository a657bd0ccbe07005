/*
 * Concrete binding for fragment_questionnaire. The constructor lets mapBindings walk the view tree
 * once into a three-slot array, then hands the toolbar and list to the parent fields. The layout
 * has no binding expressions, so the invalidateAll, requestRebind and executeBindings cycle only
 * sets and clears a flag.
 */
package com.fennolor.am300.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.am300.R;
import com.welsanex.module_common.view.CommonToolbar;

public class FragmentQuestionnaireBindingImpl extends FragmentQuestionnaireBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings fills. Slot 0 is the root, so the toolbar
        // is 1 and the list is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_tbs, 1);
        sViewsWithIds.put(R.id.rv_question, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentQuestionnaireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (CommonToolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings is done with the root's tag, so it is cleared before setRootTag attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. The initial all-ones value is replaced here when
                // the constructor calls invalidateAll.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // No variables are declared, so the id and value are ignored.
            boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
