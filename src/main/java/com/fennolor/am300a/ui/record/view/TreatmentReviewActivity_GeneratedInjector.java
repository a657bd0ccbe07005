/*
 * Declares the single method a Hilt component uses to inject the fields of a
 * TreatmentReviewActivity.
 */
package com.fennolor.am300a.ui.record.view;

public interface TreatmentReviewActivity_GeneratedInjector {
  void injectTreatmentReviewActivity(TreatmentReviewActivity unused);
}
