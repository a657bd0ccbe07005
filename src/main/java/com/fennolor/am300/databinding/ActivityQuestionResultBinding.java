/*
 * Exposes the views of the question result screen layout as public fields of a data binding whose
 * layout declares no variables. Each static inflate or bind call hands the layout resource to
 * ViewDataBinding, which creates the concrete binding subclass and fills these fields. The shorter
 * overloads pass DataBindingUtil's default component to the longer ones, so all paths end in the
 * same library call.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennolor.am300.R;
import com.welsanex.module_common.view.CommonToolbar;

public abstract class ActivityQuestionResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView ivBgQuesionTips;

  @NonNull
  public final ImageView ivBgQuesionTipsRadio;

  @NonNull
  public final TextView questionTipsScore;

  @NonNull
  public final CommonToolbar trainTbs;

  @NonNull
  public final TextView tvBtnBackQuestion;

  @NonNull
  public final TextView tvQuestionScore;

  @NonNull
  public final TextView tvQuestionScoreTip;

  /**
   * Each view argument is kept in a final field for the binding's lifetime; _localFieldCount goes
   * to ViewDataBinding and counts observed fields, not views.
   */
  protected ActivityQuestionResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView19, ImageView ivBgQuesionTips, ImageView ivBgQuesionTipsRadio,
      TextView questionTipsScore, CommonToolbar trainTbs, TextView tvBtnBackQuestion,
      TextView tvQuestionScore, TextView tvQuestionScoreTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView19 = imageView19;
    this.ivBgQuesionTips = ivBgQuesionTips;
    this.ivBgQuesionTipsRadio = ivBgQuesionTipsRadio;
    this.questionTipsScore = questionTipsScore;
    this.trainTbs = trainTbs;
    this.tvBtnBackQuestion = tvBtnBackQuestion;
    this.tvQuestionScore = tvQuestionScore;
    this.tvQuestionScoreTip = tvQuestionScoreTip;
  }

  @NonNull
  public static ActivityQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through, so a true value with a null root is left to the inflater's own
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to it; the
    // annotation marks the explicit-component overloads as deprecated.
    return ViewDataBinding.<ActivityQuestionResultBinding>inflateInternal(inflater, R.layout.activity_question_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached, and the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means layout params from any parent are not applied at
    // inflate time.
    return ViewDataBinding.<ActivityQuestionResultBinding>inflateInternal(inflater, R.layout.activity_question_result, null, false, component);
  }

  public static ActivityQuestionResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library maps the view to this layout; a view from another
    // layout gives the library's own result, not this type.
    return (ActivityQuestionResultBinding)bind(component, view, R.layout.activity_question_result);
  }
}
