/*
 * Declares one entry point that injects dependencies into a CureActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface CureActivity_GeneratedInjector {
  void injectCureActivity(CureActivity cureActivity);
}
