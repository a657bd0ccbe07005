/*
 * Declares one method that takes a MyQuestionListActivity whose members are to be injected.
 */
package com.fennolor.am300.ui.questionnaire.view;

public interface MyQuestionListActivity_GeneratedInjector {
  void injectMyQuestionListActivity(MyQuestionListActivity myQuestionListActivity);
}
