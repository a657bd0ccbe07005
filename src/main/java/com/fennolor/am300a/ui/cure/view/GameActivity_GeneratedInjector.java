/*
 * Declares the method a component implements to inject a GameActivity.
 */
package com.fennolor.am300a.ui.cure.view;

public interface GameActivity_GeneratedInjector {
  void injectGameActivity(GameActivity gameActivity);
}
