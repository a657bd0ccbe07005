/*
 * Declares the single method a Hilt component uses to inject the fields of a CureReviewFragment.
 */
package com.fennolor.am300a.ui.record.view;

public interface CureReviewFragment_GeneratedInjector {
  void injectCureReviewFragment(CureReviewFragment unused);
}
