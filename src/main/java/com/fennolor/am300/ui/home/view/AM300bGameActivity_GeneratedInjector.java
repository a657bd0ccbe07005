/*
 * Declares one entry point that injects dependencies into an AM300bGameActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface AM300bGameActivity_GeneratedInjector {
  void injectAM300bGameActivity(AM300bGameActivity aM300bGameActivity);
}
