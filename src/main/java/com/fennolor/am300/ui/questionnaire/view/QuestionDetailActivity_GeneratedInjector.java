/*
 * Declares one method that takes a QuestionDetailActivity whose members are to be injected.
 */
package com.fennolor.am300.ui.questionnaire.view;

public interface QuestionDetailActivity_GeneratedInjector {
  void injectQuestionDetailActivity(QuestionDetailActivity questionDetailActivity);
}
