/*
 * Declares one entry point that injects dependencies into a StimulateFragment instance.
 */
package com.fennolor.am300.ui.home.view;

public interface StimulateFragment_GeneratedInjector {
  void injectStimulateFragment(StimulateFragment stimulateFragment);
}
