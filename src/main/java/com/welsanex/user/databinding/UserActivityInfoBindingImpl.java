/*
 * Locates the 44 identified views of the user info layout and supplies them to
 * UserActivityInfoBinding, along with a view model reference. sViewsWithIds gives each view id a
 * slot, and mapBindings fills a 45-slot array from the root. The private constructor casts each
 * slot to its type and passes it in the superclass's alphabetical parameter order. setVariable
 * routes the BR.vmuserinfo id to setVmuserinfo and rejects every other id. A dirty-flag long
 * guarded by synchronized blocks tracks pending work: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it without writing to any view.
 */
package com.welsanex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.user.BR;
import com.welsanex.user.R;
import com.welsanex.user.vm.UserInfoViewModel;

public class UserActivityInfoBindingImpl extends UserActivityInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the bindings array read by the private constructor. For
        // example, btn_commit is 44, which becomes the third superclass argument, btnCommit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.be_bp_toolbar, 1);
        sViewsWithIds.put(R.id.iv_btn_back, 2);
        sViewsWithIds.put(R.id.tv_tab_name, 3);
        sViewsWithIds.put(R.id.cl_container_user_info, 4);
        sViewsWithIds.put(R.id.iv_user_info, 5);
        sViewsWithIds.put(R.id.ll_container_user_info, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.btn_change_head_image, 9);
        sViewsWithIds.put(R.id.sv_userinfo_content, 10);
        sViewsWithIds.put(R.id.cl_user_name, 11);
        sViewsWithIds.put(R.id.iv_user_name, 12);
        sViewsWithIds.put(R.id.tv_name_label, 13);
        sViewsWithIds.put(R.id.et_name_value, 14);
        sViewsWithIds.put(R.id.cl_sex, 15);
        sViewsWithIds.put(R.id.iv_sex, 16);
        sViewsWithIds.put(R.id.tv_sex_label, 17);
        sViewsWithIds.put(R.id.tv_sex_value, 18);
        sViewsWithIds.put(R.id.cl_birthday, 19);
        sViewsWithIds.put(R.id.iv_birthday, 20);
        sViewsWithIds.put(R.id.tv_birthday_label, 21);
        sViewsWithIds.put(R.id.tv_birthday_value, 22);
        sViewsWithIds.put(R.id.cl_user_height, 23);
        sViewsWithIds.put(R.id.iv_user_height, 24);
        sViewsWithIds.put(R.id.tv_name_height, 25);
        sViewsWithIds.put(R.id.tv_height_value, 26);
        sViewsWithIds.put(R.id.cl_user_weight, 27);
        sViewsWithIds.put(R.id.iv_user_weight, 28);
        sViewsWithIds.put(R.id.tv_user_weight_label, 29);
        sViewsWithIds.put(R.id.tv_user_weight_value, 30);
        sViewsWithIds.put(R.id.view_weight, 31);
        sViewsWithIds.put(R.id.cl_baby_num, 32);
        sViewsWithIds.put(R.id.iv_baby_num, 33);
        sViewsWithIds.put(R.id.tv_baby_num_label, 34);
        sViewsWithIds.put(R.id.tv_baby_num_value, 35);
        sViewsWithIds.put(R.id.cl_birth_type, 36);
        sViewsWithIds.put(R.id.iv_birth_type, 37);
        sViewsWithIds.put(R.id.tv_birth_type_label, 38);
        sViewsWithIds.put(R.id.tv_birth_type_value, 39);
        sViewsWithIds.put(R.id.cl_weeks_after, 40);
        sViewsWithIds.put(R.id.iv_weeks_after, 41);
        sViewsWithIds.put(R.id.tv_weeks_after_label, 42);
        sViewsWithIds.put(R.id.tv_weeks_after_value, 43);
        sViewsWithIds.put(R.id.btn_commit, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 45: slot 0 for the root ConstraintLayout plus the 44 ids registered in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private UserActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter list, not slot order:
        // beBpToolbar comes from slot 1, btnChangeHeadImage from slot 9 and btnCommit from slot
        // 44. If a slot holds a view of another type, the cast here throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[31]
            );
        // Slot 0 is the layout root. It is kept privately and not exposed as a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Records this binding as a tag on root, so it can be retrieved from the view later.
        setRootTag(root);
        // Marks the binding dirty right away, so a rebind is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true. Only executeBindings
                // resets it to 0.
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
        // Only the vmuserinfo id is accepted. A value of another type throws ClassCastException at
        // the cast, and null is stored as null.
        if (BR.vmuserinfo == variableId) {
            setVmuserinfo((com.welsanex.user.vm.UserInfoViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmuserinfo(@Nullable UserInfoViewModel Vmuserinfo) {
        // Only stores the reference for getVmuserinfo. It sets no dirty flag and requests no
        // rebind.
        this.mVmuserinfo = Vmuserinfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the constructor passes 0), so no field change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state. No view values are set, because nothing here reads
            // mVmuserinfo.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
