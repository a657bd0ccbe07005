/*
 * Declares one entry point that injects dependencies into a CustomTrainActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface CustomTrainActivity_GeneratedInjector {
  void injectCustomTrainActivity(CustomTrainActivity customTrainActivity);
}
