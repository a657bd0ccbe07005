/*
 * Concrete binding for fragment_mine with no bound variables or observed fields, so its work is
 * finding views and keeping the dirty-flag protocol. A static table gives each view id a slot
 * index. The public constructor lets mapBindings walk the view tree once to fill a 48-slot array,
 * then passes chosen slots to FragmentMineBinding in its parameter order. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this. Invalidating sets
 * a bit and requests a rebind, and executing only clears the bits because there are no expressions
 * to evaluate.
 */
package com.welsanex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsanex.user.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Null because this layout is mapped with no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 1 to 47 come
        // from here, and slot 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tab_name, 1);
        sViewsWithIds.put(R.id.iv_message, 2);
        sViewsWithIds.put(R.id.cl_container_user_info, 3);
        sViewsWithIds.put(R.id.iv_user_info, 4);
        sViewsWithIds.put(R.id.ll_container_user_info, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.tv_user_phone, 7);
        sViewsWithIds.put(R.id.btn_change_account, 8);
        sViewsWithIds.put(R.id.cl_container_item_person_info, 9);
        sViewsWithIds.put(R.id.iv_person_info, 10);
        sViewsWithIds.put(R.id.tv_title_person_info, 11);
        sViewsWithIds.put(R.id.cl_probecode, 12);
        sViewsWithIds.put(R.id.iv_ProbeCode, 13);
        sViewsWithIds.put(R.id.tv_ProbeCode_Label, 14);
        sViewsWithIds.put(R.id.et_ProbeCode_Value, 15);
        sViewsWithIds.put(R.id.iv_ProbeCode_Scan, 16);
        sViewsWithIds.put(R.id.tv_canusenum_tag, 17);
        sViewsWithIds.put(R.id.tv_canusenum, 18);
        sViewsWithIds.put(R.id.cl_link_service, 19);
        sViewsWithIds.put(R.id.iv_link_service, 20);
        sViewsWithIds.put(R.id.tv_link_service_label, 21);
        sViewsWithIds.put(R.id.tv_link_service, 22);
        sViewsWithIds.put(R.id.iv_link_service_scan, 23);
        sViewsWithIds.put(R.id.cl_container_item_hw_info, 24);
        sViewsWithIds.put(R.id.iv_hw_info, 25);
        sViewsWithIds.put(R.id.tv_title_hw_info, 26);
        sViewsWithIds.put(R.id.tv_new_symbol_hw, 27);
        sViewsWithIds.put(R.id.tv_hw_info_msg, 28);
        sViewsWithIds.put(R.id.imageView8, 29);
        sViewsWithIds.put(R.id.cl_container_item_feedback, 30);
        sViewsWithIds.put(R.id.iv_feedback, 31);
        sViewsWithIds.put(R.id.tv_title_feedback, 32);
        sViewsWithIds.put(R.id.cl_container_item_about_us, 33);
        sViewsWithIds.put(R.id.iv_about_us, 34);
        sViewsWithIds.put(R.id.tv_title_about_us, 35);
        sViewsWithIds.put(R.id.tv_new_symbol_about_us, 36);
        sViewsWithIds.put(R.id.tv_about_us_msg, 37);
        sViewsWithIds.put(R.id.imageView9, 38);
        sViewsWithIds.put(R.id.cl_container_item_logout, 39);
        sViewsWithIds.put(R.id.iv_logout, 40);
        sViewsWithIds.put(R.id.tv_title_logout, 41);
        sViewsWithIds.put(R.id.cl_container_item_change_pwd, 42);
        sViewsWithIds.put(R.id.iv_change_pwd, 43);
        sViewsWithIds.put(R.id.tv_title_change_pwd, 44);
        sViewsWithIds.put(R.id.cl_container_font_resize, 45);
        sViewsWithIds.put(R.id.iv_font_resize, 46);
        sViewsWithIds.put(R.id.tv_title_font_resize, 47);
    }

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the array length: one root slot plus the 47 indices 1 to 47 above. Adding a view
        // needs both a new index and a larger count, or its slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast assumes the view at that slot
        // has the declared type. For example, tv_user_phone is put at index 7 above, so
        // bindings[7] is cast to TextView and becomes tvUserPhone, the last argument; bindings[0],
        // the root, goes to clContainerNew.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root view's tag; setRootTag then stores this binding on the root so the view
        // can later yield its binding.
        this.clContainerNew.setTag(null);
        setRootTag(root);
        // Starts the binding out marked dirty, so a first binding pass is requested even though
        // nothing has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices since there are no variables to track separately; the lock
                // keeps this write in step with the read in hasPendingBindings and the clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock; requestRebind schedules the pending pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means an invalidation not yet executed; once executeBindings zeroes the
            // flags, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields to store into, so the value is dropped and true is returned
        // for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark the binding dirty, so false is returned for
        // every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so executing a pending rebind just resets the flags to 0.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set; the constructor's invalidateAll replaces this with 0x1 right
     * after the field initializer runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
