/*
 * Concrete binding for dialog_common, a layout with no variables, so it only maps views and keeps
 * a dirty flag. mapBindings walks the root and puts each view listed in sViewsWithIds into the
 * slot given there. The constructor then casts those slots into the base class fields.
 * Invalidating sets the flag and requests a rebind, and executeBindings has nothing to apply and
 * only clears it.
 */
package com.welsanex.module_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsanex.module_common.R;

public class DialogCommonBindingImpl extends DialogCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the bindings array; slot 0 is the root, so the eight ids use
        // slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.iv_dialog_cancel, 2);
        sViewsWithIds.put(R.id.dialog_line, 3);
        sViewsWithIds.put(R.id.dialog_negative, 4);
        sViewsWithIds.put(R.id.dialog_positive, 5);
        sViewsWithIds.put(R.id.dialog_tips_img, 6);
        sViewsWithIds.put(R.id.dialog_tips, 7);
        sViewsWithIds.put(R.id.dialog_container, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight ids above; sIncludes is null because nothing is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's "layout/dialog_common_0" tag has already been checked by the mapper and is
        // removed here. setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because the layout has no variables or observed fields.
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

    /**
     * The field starts with every bit set, but invalidateAll in the constructor resets it to 1
     * before the first rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
