/*
 * Declares one entry point that injects dependencies into a LearnActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface LearnActivity_GeneratedInjector {
  void injectLearnActivity(LearnActivity learnActivity);
}
