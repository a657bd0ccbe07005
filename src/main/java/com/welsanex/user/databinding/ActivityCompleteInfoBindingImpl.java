/*
 * Fills the complete-info binding's 45 view fields from an inflated tree and keeps the rebind
 * bookkeeping for a layout that declares no variables. The static table assigns slots 1 to 45 to
 * view ids. mapBindings collects the views into an array of 46, with the root at 0, and the
 * private constructor hands the slots to ActivityCompleteInfoBinding in its parameter order. After
 * construction a single dirty flag, guarded by synchronized blocks, records whether a rebind is
 * pending. executeBindings has no expressions to apply and only clears that flag.
 */
package com.welsanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.user.R;

public class ActivityCompleteInfoBindingImpl extends ActivityCompleteInfoBinding {

    /**
     * There are no included layouts, so mapBindings gets null and resolves none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are grouped by name stem. From slot 16 on, each cl_ container id is followed by the
        // iv_, label and value ids of the same stem and then an imageViewNN id, five slots per
        // group.
        sViewsWithIds.put(R.id.be_bp_toolbar, 1);
        sViewsWithIds.put(R.id.iv_btn_back, 2);
        sViewsWithIds.put(R.id.tv_tab_name, 3);
        sViewsWithIds.put(R.id.tv_btn_next_step, 4);
        sViewsWithIds.put(R.id.cl_user_name, 5);
        sViewsWithIds.put(R.id.iv_user_name, 6);
        sViewsWithIds.put(R.id.tv_name_label, 7);
        sViewsWithIds.put(R.id.tv_name_value, 8);
        sViewsWithIds.put(R.id.cl_probecode, 9);
        sViewsWithIds.put(R.id.iv_ProbeCode, 10);
        sViewsWithIds.put(R.id.tv_ProbeCode_Label, 11);
        sViewsWithIds.put(R.id.et_ProbeCode_Value, 12);
        sViewsWithIds.put(R.id.iv_ProbeCode_Scan, 13);
        sViewsWithIds.put(R.id.tv_canusenum_tag, 14);
        sViewsWithIds.put(R.id.tv_canusenum, 15);
        sViewsWithIds.put(R.id.cl_birthday, 16);
        sViewsWithIds.put(R.id.iv_birthday, 17);
        sViewsWithIds.put(R.id.tv_birthday_label, 18);
        sViewsWithIds.put(R.id.tv_birthday_value, 19);
        sViewsWithIds.put(R.id.imageView11, 20);
        sViewsWithIds.put(R.id.cl_user_height, 21);
        sViewsWithIds.put(R.id.iv_user_height, 22);
        sViewsWithIds.put(R.id.tv_name_height, 23);
        sViewsWithIds.put(R.id.tv_height_value, 24);
        sViewsWithIds.put(R.id.imageView12, 25);
        sViewsWithIds.put(R.id.cl_user_weight, 26);
        sViewsWithIds.put(R.id.iv_user_weight, 27);
        sViewsWithIds.put(R.id.tv_user_weight_label, 28);
        sViewsWithIds.put(R.id.tv_user_weight_value, 29);
        sViewsWithIds.put(R.id.imageView13, 30);
        sViewsWithIds.put(R.id.cl_baby_num, 31);
        sViewsWithIds.put(R.id.iv_baby_num, 32);
        sViewsWithIds.put(R.id.tv_baby_num_label, 33);
        sViewsWithIds.put(R.id.tv_baby_num_value, 34);
        sViewsWithIds.put(R.id.imageView14, 35);
        sViewsWithIds.put(R.id.cl_birth_type, 36);
        sViewsWithIds.put(R.id.iv_birth_type, 37);
        sViewsWithIds.put(R.id.tv_birth_type_label, 38);
        sViewsWithIds.put(R.id.tv_birth_type_value, 39);
        sViewsWithIds.put(R.id.imageView15, 40);
        sViewsWithIds.put(R.id.cl_weeks_after, 41);
        sViewsWithIds.put(R.id.iv_weeks_after, 42);
        sViewsWithIds.put(R.id.tv_weeks_after_label, 43);
        sViewsWithIds.put(R.id.tv_weeks_after_value, 44);
        sViewsWithIds.put(R.id.imageView16, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCompleteInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is one root slot plus the 45 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityCompleteInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: slot 2 (iv_btn_back) is the 20th argument because ivBtnBack is the 20th
        // parameter. Slot 8 (tv_name_value) is the 39th, cast to EditText to match tvNameValue.
        // Slot 1 is the only RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            );
        // Slot 0 holds the root ConstraintLayout. Clearing its tag and then calling setRootTag
        // leaves this binding as the root's tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first, empty, pass.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so any id is accepted without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 is the whole pass; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
