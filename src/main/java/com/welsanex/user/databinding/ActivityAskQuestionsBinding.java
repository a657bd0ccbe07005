/*
 * Typed access to the activity_ask_questions layout: an EditText for the question, a TextView
 * button and an AskQuestionViewModel slot. The static inflate and bind entry points all reach
 * ViewDataBinding with this layout. The concrete subclass supplies the view wiring and
 * setViewModel.
 */
package com.welsanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsanex.user.R;
import com.welsanex.user.vm.AskQuestionViewModel;

public abstract class ActivityAskQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQuestionContent;

  @NonNull
  public final TextView tvBtnAskquestions;

  /**
   * Protected so the subclass setter can store into it, and getViewModel reads it back.
   */
  @Bindable
  protected AskQuestionViewModel mViewModel;

  /**
   * Stores the two views exactly as the subclass hands them over.
   */
  protected ActivityAskQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etQuestionContent, TextView tvBtnAskquestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuestionContent = etQuestionContent;
    this.tvBtnAskquestions = tvBtnAskquestions;
  }

  public abstract void setViewModel(@Nullable AskQuestionViewModel viewModel);

  @Nullable
  public AskQuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<ActivityAskQuestionsBinding>inflateInternal(inflater, R.layout.activity_ask_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAskQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment.
    return ViewDataBinding.<ActivityAskQuestionsBinding>inflateInternal(inflater, R.layout.activity_ask_questions, null, false, component);
  }

  public static ActivityAskQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the mapper returns this type for activity_ask_questions.
    return (ActivityAskQuestionsBinding)bind(component, view, R.layout.activity_ask_questions);
  }
}
