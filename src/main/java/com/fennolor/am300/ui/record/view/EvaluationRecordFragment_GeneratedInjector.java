/*
 * Declares the Dagger component method that injects dependencies into EvaluationRecordFragment.
 */
package com.fennolor.am300.ui.record.view;

public interface EvaluationRecordFragment_GeneratedInjector {
  void injectEvaluationRecordFragment(EvaluationRecordFragment evaluationRecordFragment);
}
