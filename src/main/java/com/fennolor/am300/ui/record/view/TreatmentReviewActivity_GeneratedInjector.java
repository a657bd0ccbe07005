/*
 * Declares the Dagger component method that injects dependencies into TreatmentReviewActivity.
 */
package com.fennolor.am300.ui.record.view;

public interface TreatmentReviewActivity_GeneratedInjector {
  void injectTreatmentReviewActivity(TreatmentReviewActivity treatmentReviewActivity);
}
