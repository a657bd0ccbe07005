/*
 * Declares the method a component implements to inject a TriggerCureActivity.
 */
package com.fennolor.am300a.ui.cure.view;

public interface TriggerCureActivity_GeneratedInjector {
  void injectTriggerCureActivity(TriggerCureActivity triggerCureActivity);
}
