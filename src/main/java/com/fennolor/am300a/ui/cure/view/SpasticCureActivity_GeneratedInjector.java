/*
 * Declares the method a component implements to inject a SpasticCureActivity.
 */
package com.fennolor.am300a.ui.cure.view;

public interface SpasticCureActivity_GeneratedInjector {
  void injectSpasticCureActivity(SpasticCureActivity spasticCureActivity);
}
