/*
 * Gives typed access to the message interaction layout: a ConstraintLayout, a RecyclerView, a
 * SmartRefreshLayout and a TextView, each found once and held in a final field. It also carries a
 * bindable MessageInterationViewModel, which a subclass stores through setViewModel and
 * getViewModel reads back. Inflate and bind overloads without a component fetch DataBindingUtil's
 * default component. They forward to the deprecated ones that take one, which pass
 * activity_message_interaction to ViewDataBinding.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welsanex.user.R;
import com.welsanex.user.vm.MessageInterationViewModel;

public abstract class ActivityMessageInteractionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHomeAskmessage;

  @NonNull
  public final RecyclerView rvMessageinteraction;

  @NonNull
  public final SmartRefreshLayout srMessageRefresh;

  @NonNull
  public final TextView tvBtnAskquestions;

  @Bindable
  protected MessageInterationViewModel mViewModel;

  /**
   * Views come in field name order; the subclass casts each one from its own slot of the bindings
   * array.
   */
  protected ActivityMessageInteractionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clHomeAskmessage, RecyclerView rvMessageinteraction, SmartRefreshLayout srMessageRefresh, TextView tvBtnAskquestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHomeAskmessage = clHomeAskmessage;
    this.rvMessageinteraction = rvMessageinteraction;
    this.srMessageRefresh = srMessageRefresh;
    this.tvBtnAskquestions = tvBtnAskquestions;
  }

  /**
   * Abstract here; the subclass decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MessageInterationViewModel viewModel);

  @Nullable
  public MessageInterationViewModel getViewModel() {
    // May be null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityMessageInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added under root; with false, only its layout
    // parameters are borrowed.
    return ViewDataBinding.<ActivityMessageInteractionBinding>inflateInternal(inflater, R.layout.activity_message_interaction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the layout unattached.
    return ViewDataBinding.<ActivityMessageInteractionBinding>inflateInternal(inflater, R.layout.activity_message_interaction, null, false, component);
  }

  public static ActivityMessageInteractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageInteractionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_message_interaction.
    return (ActivityMessageInteractionBinding)bind(component, view, R.layout.activity_message_interaction);
  }
}
