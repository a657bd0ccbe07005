/*
 * Builds the concrete binding for fragment_new_param_setting_dialog, a layout with no variables or
 * expressions. The public constructor calls mapBindings with a 16-slot array: slot 0 holds the
 * root LinearLayout, and sViewsWithIds assigns slots 1 to 15. The private constructor casts each
 * slot to its view type and passes them to the base class in slot order. After that only a dirty
 * flag remains: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.fennolor.am300.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fennolor.am300.R;

/** Generated-form implementation for layout/fragment_new_param_setting_dialog: views by id, no variables or expressions. */
public class FragmentNewParamSettingDialogBindingImpl extends FragmentNewParamSettingDialogBinding {

    /**
     * No included layouts, so no view is bound as a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its index in the mapBindings array. The order here matches the base
        // constructor's parameter order, so slot n goes to the n-th view parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_stimulate_value, 1);
        sViewsWithIds.put(R.id.sp_max_limit, 2);
        sViewsWithIds.put(R.id.sp_threshold_mode, 3);
        sViewsWithIds.put(R.id.et_a_threshold_value, 4);
        sViewsWithIds.put(R.id.et_b_threshold_value, 5);
        sViewsWithIds.put(R.id.cl_stimulate, 6);
        sViewsWithIds.put(R.id.cl_max_limit, 7);
        sViewsWithIds.put(R.id.cl_a_threshold, 8);
        sViewsWithIds.put(R.id.cl_b_threshold, 9);
        sViewsWithIds.put(R.id.tv_a_stimulate_text, 10);
        sViewsWithIds.put(R.id.tv_a_threshold_text, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.iv_add, 13);
        sViewsWithIds.put(R.id.iv_minus, 14);
        sViewsWithIds.put(R.id.sw_close_b_emg_alarm, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewParamSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: one root slot plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentNewParamSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or it fails here with
        // ClassCastException. The leading 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Switch) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings read from the root; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; because executeBindings sets no views, that rebind only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and assigning 0x1L replaces the current value rather
                // than adding to it.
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
            // Returns true for any id, though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change here ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at construction, so the binding counts as pending until executeBindings
     * first runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
