/*
 * Declares one entry point that injects dependencies into a MultiMediaActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface MultiMediaActivity_GeneratedInjector {
  void injectMultiMediaActivity(MultiMediaActivity multiMediaActivity);
}
