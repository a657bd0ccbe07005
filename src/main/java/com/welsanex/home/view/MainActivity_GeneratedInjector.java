/*
 * Declares the method that fills MainActivity's injected members.
 */
package com.welsanex.home.view;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
