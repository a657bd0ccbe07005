/*
 * Binds the two child views of the am300b_course_setting_param_item_list layout, a number TextView
 * and a selection ImageView, under a ConstraintLayout root. It uses plain view lookups and has no
 * rebinding or dirty state. Every inflate path ends in bind, which resolves both ids. If either
 * view is absent, bind throws with that view's resource name.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class Am300bCourseSettingParamItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView am300bCourseParamNum;

  @NonNull
  public final ImageView am300bCourseParamSelect;

  private Am300bCourseSettingParamItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView am300bCourseParamNum, @NonNull ImageView am300bCourseParamSelect) {
    this.rootView = rootView;
    this.am300bCourseParamNum = am300bCourseParamNum;
    this.am300bCourseParamSelect = am300bCourseParamSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bCourseSettingParamItemListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bCourseSettingParamItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is always the layout's own root,
    // which bind casts. With true, inflate would return parent instead. parent must be non-null
    // whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.am300b_course_setting_param_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bCourseSettingParamItemListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its ID.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found. For example, if the number view exists but the select view does not, id is
    // R.id.am300b_course_param_select.
    missingId: {
      id = R.id.am300b_course_param_num;
      TextView am300bCourseParamNum = (TextView) rootView.findViewById(id);
      if (am300bCourseParamNum == null) {
        break missingId;
      }

      id = R.id.am300b_course_param_select;
      ImageView am300bCourseParamSelect = (ImageView) rootView.findViewById(id);
      if (am300bCourseParamSelect == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new Am300bCourseSettingParamItemListBinding((ConstraintLayout) rootView,
          am300bCourseParamNum, am300bCourseParamSelect);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
