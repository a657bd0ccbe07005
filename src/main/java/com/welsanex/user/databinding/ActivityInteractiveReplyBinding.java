/*
 * Gives typed access to the interactive reply layout through four TextViews, each found once and
 * held in a final field. Inflate and bind overloads without a component fetch DataBindingUtil's
 * default component. They forward to the deprecated overloads that take one, which pass
 * activity_interactive_reply to ViewDataBinding. The subclass supplies the four views through the
 * protected constructor.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.user.R;

public abstract class ActivityInteractiveReplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessageAsk;

  @NonNull
  public final TextView tvMessageReply;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvReplyTime;

  /**
   * Parameters are in field name order, not layout order; the subclass maps each one from its own
   * bindings slot.
   */
  protected ActivityInteractiveReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMessageAsk, TextView tvMessageReply, TextView tvMessageTime, TextView tvReplyTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessageAsk = tvMessageAsk;
    this.tvMessageReply = tvMessageReply;
    this.tvMessageTime = tvMessageTime;
    this.tvReplyTime = tvReplyTime;
  }

  @NonNull
  public static ActivityInteractiveReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInteractiveReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added under root; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ActivityInteractiveReplyBinding>inflateInternal(inflater, R.layout.activity_interactive_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInteractiveReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInteractiveReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the layout unattached.
    return ViewDataBinding.<ActivityInteractiveReplyBinding>inflateInternal(inflater, R.layout.activity_interactive_reply, null, false, component);
  }

  public static ActivityInteractiveReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInteractiveReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_interactive_reply.
    return (ActivityInteractiveReplyBinding)bind(component, view, R.layout.activity_interactive_reply);
  }
}
