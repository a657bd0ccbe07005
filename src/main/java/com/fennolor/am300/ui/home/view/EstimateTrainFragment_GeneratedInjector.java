/*
 * Declares one entry point that injects dependencies into an EstimateTrainFragment instance.
 */
package com.fennolor.am300.ui.home.view;

public interface EstimateTrainFragment_GeneratedInjector {
  void injectEstimateTrainFragment(EstimateTrainFragment estimateTrainFragment);
}
