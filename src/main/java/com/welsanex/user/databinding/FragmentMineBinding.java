/*
 * Abstract data binding for the fragment_mine layout, holding one final reference per view that
 * the static factories expose. The inflate overloads inflate R.layout.fragment_mine through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an already inflated view through
 * ViewDataBinding.bind. Both use either DataBindingUtil's default component or one passed in by
 * the caller. The fields are set once, in the constructor, by a subclass such as
 * FragmentMineBindingImpl, which finds the views and hands them over in parameter order.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsanex.user.R;

/**
 * Abstract because the view lookup and the dirty-flag handling required by ViewDataBinding are
 * supplied by the subclass; callers obtain instances through inflate or bind.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangeAccount;

  @NonNull
  public final ConstraintLayout clContainerFontResize;

  @NonNull
  public final ConstraintLayout clContainerItemAboutUs;

  @NonNull
  public final ConstraintLayout clContainerItemChangePwd;

  @NonNull
  public final ConstraintLayout clContainerItemFeedback;

  @NonNull
  public final ConstraintLayout clContainerItemHwInfo;

  @NonNull
  public final ConstraintLayout clContainerItemLogout;

  @NonNull
  public final ConstraintLayout clContainerItemPersonInfo;

  /**
   * In FragmentMineBindingImpl this field receives slot 0 of the mapped views, which is the
   * layout's root, rather than a view found through an entry of the id table.
   */
  @NonNull
  public final ConstraintLayout clContainerNew;

  @NonNull
  public final ConstraintLayout clContainerUserInfo;

  @NonNull
  public final ConstraintLayout clLinkService;

  @NonNull
  public final ConstraintLayout clProbecode;

  @NonNull
  public final TextView etProbeCodeValue;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivChangePwd;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivFontResize;

  @NonNull
  public final ImageView ivHwInfo;

  @NonNull
  public final ImageView ivLinkService;

  @NonNull
  public final ImageView ivLinkServiceScan;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivPersonInfo;

  @NonNull
  public final ImageView ivProbeCode;

  @NonNull
  public final ImageView ivProbeCodeScan;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final LinearLayout llContainerUserInfo;

  @NonNull
  public final TextView tvAboutUsMsg;

  @NonNull
  public final TextView tvCanusenum;

  @NonNull
  public final TextView tvCanusenumTag;

  @NonNull
  public final TextView tvHwInfoMsg;

  @NonNull
  public final TextView tvLinkService;

  @NonNull
  public final TextView tvLinkServiceLabel;

  @NonNull
  public final TextView tvNewSymbolAboutUs;

  @NonNull
  public final TextView tvNewSymbolHw;

  @NonNull
  public final TextView tvProbeCodeLabel;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final TextView tvTitleAboutUs;

  @NonNull
  public final TextView tvTitleChangePwd;

  @NonNull
  public final TextView tvTitleFeedback;

  @NonNull
  public final TextView tvTitleFontResize;

  @NonNull
  public final TextView tvTitleHwInfo;

  @NonNull
  public final TextView tvTitleLogout;

  @NonNull
  public final TextView tvTitlePersonInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Takes every view as a separate argument and stores it unchanged, so the subclass must pass
   * them in exactly this order: adjacent parameters of one type, such as the ten
   * ConstraintLayouts, would be swapped silently if reordered. _localFieldCount is the number of
   * observable fields the base class tracks, and FragmentMineBindingImpl passes 0.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangeAccount, ConstraintLayout clContainerFontResize,
      ConstraintLayout clContainerItemAboutUs, ConstraintLayout clContainerItemChangePwd,
      ConstraintLayout clContainerItemFeedback, ConstraintLayout clContainerItemHwInfo,
      ConstraintLayout clContainerItemLogout, ConstraintLayout clContainerItemPersonInfo,
      ConstraintLayout clContainerNew, ConstraintLayout clContainerUserInfo,
      ConstraintLayout clLinkService, ConstraintLayout clProbecode, TextView etProbeCodeValue,
      ImageView imageView8, ImageView imageView9, ImageView ivAboutUs, ImageView ivChangePwd,
      ImageView ivFeedback, ImageView ivFontResize, ImageView ivHwInfo, ImageView ivLinkService,
      ImageView ivLinkServiceScan, ImageView ivLogout, ImageView ivMessage, ImageView ivPersonInfo,
      ImageView ivProbeCode, ImageView ivProbeCodeScan, ImageView ivUserInfo,
      LinearLayout llContainerUserInfo, TextView tvAboutUsMsg, TextView tvCanusenum,
      TextView tvCanusenumTag, TextView tvHwInfoMsg, TextView tvLinkService,
      TextView tvLinkServiceLabel, TextView tvNewSymbolAboutUs, TextView tvNewSymbolHw,
      TextView tvProbeCodeLabel, TextView tvTabName, TextView tvTitleAboutUs,
      TextView tvTitleChangePwd, TextView tvTitleFeedback, TextView tvTitleFontResize,
      TextView tvTitleHwInfo, TextView tvTitleLogout, TextView tvTitlePersonInfo,
      TextView tvUserName, TextView tvUserPhone) {
    // Java requires this call first; it hands the component, the root view and the
    // observable-field count to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeAccount = btnChangeAccount;
    this.clContainerFontResize = clContainerFontResize;
    this.clContainerItemAboutUs = clContainerItemAboutUs;
    this.clContainerItemChangePwd = clContainerItemChangePwd;
    this.clContainerItemFeedback = clContainerItemFeedback;
    this.clContainerItemHwInfo = clContainerItemHwInfo;
    this.clContainerItemLogout = clContainerItemLogout;
    this.clContainerItemPersonInfo = clContainerItemPersonInfo;
    this.clContainerNew = clContainerNew;
    this.clContainerUserInfo = clContainerUserInfo;
    this.clLinkService = clLinkService;
    this.clProbecode = clProbecode;
    this.etProbeCodeValue = etProbeCodeValue;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.ivAboutUs = ivAboutUs;
    this.ivChangePwd = ivChangePwd;
    this.ivFeedback = ivFeedback;
    this.ivFontResize = ivFontResize;
    this.ivHwInfo = ivHwInfo;
    this.ivLinkService = ivLinkService;
    this.ivLinkServiceScan = ivLinkServiceScan;
    this.ivLogout = ivLogout;
    this.ivMessage = ivMessage;
    this.ivPersonInfo = ivPersonInfo;
    this.ivProbeCode = ivProbeCode;
    this.ivProbeCodeScan = ivProbeCodeScan;
    this.ivUserInfo = ivUserInfo;
    this.llContainerUserInfo = llContainerUserInfo;
    this.tvAboutUsMsg = tvAboutUsMsg;
    this.tvCanusenum = tvCanusenum;
    this.tvCanusenumTag = tvCanusenumTag;
    this.tvHwInfoMsg = tvHwInfoMsg;
    this.tvLinkService = tvLinkService;
    this.tvLinkServiceLabel = tvLinkServiceLabel;
    this.tvNewSymbolAboutUs = tvNewSymbolAboutUs;
    this.tvNewSymbolHw = tvNewSymbolHw;
    this.tvProbeCodeLabel = tvProbeCodeLabel;
    this.tvTabName = tvTabName;
    this.tvTitleAboutUs = tvTitleAboutUs;
    this.tvTitleChangePwd = tvTitleChangePwd;
    this.tvTitleFeedback = tvTitleFeedback;
    this.tvTitleFontResize = tvTitleFontResize;
    this.tvTitleHwInfo = tvTitleHwInfo;
    this.tvTitleLogout = tvTitleLogout;
    this.tvTitlePersonInfo = tvTitlePersonInfo;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  /**
   * Uses the app-wide default binding component from DataBindingUtil and forwards to the
   * four-argument overload; whether the result is added to root follows attachToRoot.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_mine with root as parent; with attachToRoot false the parent only supplies
   * layout parameters, and the caller must add the returned root view itself.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * For callers with no parent: forwards with the default component, which ends in a null parent
   * and no attachment.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout root's own layout attributes are not turned into LayoutParams
    // until the view is added to some parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_mine, using the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind ties the view to this layout id and returns the binding object; the
    // cast relies on that object being of this type for R.layout.fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
