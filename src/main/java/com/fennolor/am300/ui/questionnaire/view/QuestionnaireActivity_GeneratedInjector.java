/*
 * Declares one method that takes a QuestionnaireActivity whose members are to be injected.
 */
package com.fennolor.am300.ui.questionnaire.view;

public interface QuestionnaireActivity_GeneratedInjector {
  void injectQuestionnaireActivity(QuestionnaireActivity questionnaireActivity);
}
