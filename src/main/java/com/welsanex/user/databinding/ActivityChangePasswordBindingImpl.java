/*
 * Connects the change-password layout's views to the fields of ActivityChangePasswordBinding, for
 * a layout that has no variables or expressions. The static table gives each view id a slot in the
 * array that mapBindings fills from the inflated tree. The private constructor casts those slots
 * into the superclass fields. After that the only state is the dirty flag: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reads it, and executeBindings clears it, each under
 * this object's lock.
 */
package com.welsanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.user.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1; these 20 ids plus the root give the
        // array size of 21 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_tb, 1);
        sViewsWithIds.put(R.id.cl_container_item_chg_pwd_phone_num, 2);
        sViewsWithIds.put(R.id.iv_chg_pwd_phone_num, 3);
        sViewsWithIds.put(R.id.tv_chg_pwd_phone_num_label, 4);
        sViewsWithIds.put(R.id.et_chg_pwd_phone_num, 5);
        sViewsWithIds.put(R.id.cl_container_item_chg_pwd_verify_code, 6);
        sViewsWithIds.put(R.id.iv_chg_pwd_verify_code, 7);
        sViewsWithIds.put(R.id.tv_chg_pwd_verify_code_label, 8);
        sViewsWithIds.put(R.id.et_chg_pwd_verify_code, 9);
        sViewsWithIds.put(R.id.tv_btn_verify_code, 10);
        sViewsWithIds.put(R.id.tv_btn_next_step, 11);
        sViewsWithIds.put(R.id.cl_container_item_chg_pwd_phone_num1, 12);
        sViewsWithIds.put(R.id.iv_chg_pwd_phone_num1, 13);
        sViewsWithIds.put(R.id.tv_chg_pwd_phone_num_label1, 14);
        sViewsWithIds.put(R.id.et_chg_pwd_phone_num1, 15);
        sViewsWithIds.put(R.id.cl_container_item_chg_pwd_verify_code1, 16);
        sViewsWithIds.put(R.id.iv_chg_pwd_verify_code1, 17);
        sViewsWithIds.put(R.id.tv_chg_pwd_verify_code_label1, 18);
        sViewsWithIds.put(R.id.et_chg_pwd_verify_code1, 19);
        sViewsWithIds.put(R.id.tv_btn_next_step1, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 2 comes first
        // and slot 12 second. Each cast must match the view's type in the layout, or construction
        // throws ClassCastException. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (com.welsanex.module_common.view.CommonToolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            );
        // The root has no table entry because mapBindings places it at slot 0. Its tag is cleared
        // before setRootTag records this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag's all-ones initializer has already run by this point, so this call leaves the
        // flag at 1 with a rebind requested.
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
        // No variables exist, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, a pass only clears the flag, so hasPendingBindings returns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
