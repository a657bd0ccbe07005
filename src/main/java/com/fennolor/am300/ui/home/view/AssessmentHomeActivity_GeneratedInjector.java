/*
 * Declares one entry point that injects dependencies into an AssessmentHomeActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface AssessmentHomeActivity_GeneratedInjector {
  void injectAssessmentHomeActivity(AssessmentHomeActivity assessmentHomeActivity);
}
