/*
 * Declares one entry point that injects dependencies into a TrainActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface TrainActivity_GeneratedInjector {
  void injectTrainActivity(TrainActivity trainActivity);
}
