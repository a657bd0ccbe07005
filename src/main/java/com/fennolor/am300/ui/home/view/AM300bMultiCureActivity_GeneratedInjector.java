/*
 * Declares one entry point that injects dependencies into an AM300bMultiCureActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface AM300bMultiCureActivity_GeneratedInjector {
  void injectAM300bMultiCureActivity(AM300bMultiCureActivity aM300bMultiCureActivity);
}
