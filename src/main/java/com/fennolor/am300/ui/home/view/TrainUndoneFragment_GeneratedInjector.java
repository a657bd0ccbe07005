/*
 * Declares one entry point that injects dependencies into a TrainUndoneFragment instance.
 */
package com.fennolor.am300.ui.home.view;

public interface TrainUndoneFragment_GeneratedInjector {
  void injectTrainUndoneFragment(TrainUndoneFragment trainUndoneFragment);
}
