/*
 * Declares one entry point that injects dependencies into an AM300bMultiStimulateFragment
 * instance.
 */
package com.fennolor.am300.ui.home.view;

public interface AM300bMultiStimulateFragment_GeneratedInjector {
  void injectAM300bMultiStimulateFragment(AM300bMultiStimulateFragment aM300bMultiStimulateFragment);
}
