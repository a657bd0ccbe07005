/*
 * Exposes the question list screen's RecyclerView and the static factories that inflate or bind
 * layout/activity_my_question_list. The one-argument and three-argument inflate forms and the
 * one-argument bind fill in DataBindingUtil.getDefaultComponent(). They then defer to the
 * deprecated component-taking overloads, which call ViewDataBinding.inflateInternal or bind with
 * the layout id. The protected constructor takes a RecyclerView that a subclass has already
 * located.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennolor.am300.R;

/** Data binding base for layout/activity_my_question_list, in the data binding compiler's generated form. */
public abstract class ActivityMyQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvQuestion;

  protected ActivityMyQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQuestion = rvQuestion;
  }

  @NonNull
  public static ActivityMyQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so true adds the inflated tree to root and false only
    // borrows root's layout parameters.
    return ViewDataBinding.<ActivityMyQuestionListBinding>inflateInternal(inflater, R.layout.activity_my_question_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root without parent-derived layout parameters.
    return ViewDataBinding.<ActivityMyQuestionListBinding>inflateInternal(inflater, R.layout.activity_my_question_list, null, false, component);
  }

  public static ActivityMyQuestionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyQuestionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding produced for this layout id is this type.
    return (ActivityMyQuestionListBinding)bind(component, view, R.layout.activity_my_question_list);
  }
}
