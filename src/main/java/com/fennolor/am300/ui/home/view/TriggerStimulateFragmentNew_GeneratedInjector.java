/*
 * Declares one entry point that injects dependencies into a TriggerStimulateFragmentNew instance.
 */
package com.fennolor.am300.ui.home.view;

public interface TriggerStimulateFragmentNew_GeneratedInjector {
  void injectTriggerStimulateFragmentNew(TriggerStimulateFragmentNew triggerStimulateFragmentNew);
}
