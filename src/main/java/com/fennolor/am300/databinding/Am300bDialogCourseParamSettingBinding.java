/*
 * Binds the seven child views of the am300b_dialog_course_param_setting layout under an
 * AutoCloseKeyboardFrameLayout root. Among them are a commit TextView, a close ImageView, a
 * NoTipTabLayout and a ViewPager2. It uses plain view lookups with no rebinding. Every inflate
 * path ends in bind, which looks up each id in a fixed order. The first missing view stops the
 * search and is reported by its resource name in a NullPointerException.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.am300.R;
import com.welsanex.kangfu.ui.widget.AutoCloseKeyboardFrameLayout;
import com.welsanex.kangfu.ui.widget.NoTipTabLayout;

public final class Am300bDialogCourseParamSettingBinding implements ViewBinding {
  /**
   * Typed as AutoCloseKeyboardFrameLayout, so getRoot exposes that class's methods without a cast.
   */
  @NonNull
  private final AutoCloseKeyboardFrameLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ImageView ivClose;

  /**
   * Plain View, so the lookup below needs no cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final NoTipTabLayout tab;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager2 viewPager;

  private Am300bDialogCourseParamSettingBinding(@NonNull AutoCloseKeyboardFrameLayout rootView,
      @NonNull TextView btnCommit, @NonNull FrameLayout flTab, @NonNull ImageView ivClose,
      @NonNull View line1, @NonNull NoTipTabLayout tab, @NonNull TextView tvTip,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.flTab = flTab;
    this.ivClose = ivClose;
    this.line1 = line1;
    this.tab = tab;
    this.tvTip = tvTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public AutoCloseKeyboardFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Am300bDialogCourseParamSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Am300bDialogCourseParamSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's own root, which
    // bind casts. With true, inflate would return parent instead. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.am300b_dialog_course_param_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Am300bDialogCourseParamSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its ID.
    int id;
    // Ids are checked in field order, and each sets id first. Only the first missing view is
    // reported: if fl_tab and tab are both absent, id is R.id.fl_tab when the block is left.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = (TextView) rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = (FrameLayout) rootView.findViewById(id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tab;
      NoTipTabLayout tab = (NoTipTabLayout) rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be an AutoCloseKeyboardFrameLayout; any other type fails this cast
      // with a ClassCastException.
      return new Am300bDialogCourseParamSettingBinding((AutoCloseKeyboardFrameLayout) rootView,
          btnCommit, flTab, ivClose, line1, tab, tvTip, viewPager);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
