/*
 * Declares the method a component implements to inject a NesCureActivity.
 */
package com.fennolor.am300a.ui.cure.view;

public interface NesCureActivity_GeneratedInjector {
  void injectNesCureActivity(NesCureActivity nesCureActivity);
}
