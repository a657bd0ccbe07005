/*
 * Declares one entry point that injects dependencies into an EstimateActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface EstimateActivity_GeneratedInjector {
  void injectEstimateActivity(EstimateActivity estimateActivity);
}
