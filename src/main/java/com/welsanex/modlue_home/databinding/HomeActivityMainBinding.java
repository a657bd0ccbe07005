/*
 * Holds the views of a layout with a FrameLayout pager and four radio buttons, plus a MainVM
 * variable for data binding. Subclasses map the views and pass them to the constructor.
 * setViewModel is left to them, while getViewModel returns whatever mViewModel holds, which is
 * null until it is set.
 */
package com.welsanex.modlue_home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.home.vm.MainVM;

public abstract class HomeActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout homePager;

  @NonNull
  public final RadioButton tvBtnAccount;

  @NonNull
  public final RadioButton tvBtnHelp;

  @NonNull
  public final RadioButton tvBtnHome;

  @NonNull
  public final RadioButton tvBtnRecord;

  @Bindable
  protected MainVM mViewModel;

  protected HomeActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout homePager, RadioButton tvBtnAccount, RadioButton tvBtnHelp,
      RadioButton tvBtnHome, RadioButton tvBtnRecord) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.homePager = homePager;
    this.tvBtnAccount = tvBtnAccount;
    this.tvBtnHelp = tvBtnHelp;
    this.tvBtnHome = tvBtnHome;
    this.tvBtnRecord = tvBtnRecord;
  }

  public abstract void setViewModel(@Nullable MainVM viewModel);

  @Nullable
  public MainVM getViewModel() {
    return mViewModel;
  }
}
