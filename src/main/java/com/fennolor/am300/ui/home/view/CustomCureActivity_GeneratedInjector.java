/*
 * Declares one entry point that injects dependencies into a CustomCureActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface CustomCureActivity_GeneratedInjector {
  void injectCustomCureActivity(CustomCureActivity customCureActivity);
}
