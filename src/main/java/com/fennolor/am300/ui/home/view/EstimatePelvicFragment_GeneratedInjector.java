/*
 * Declares one entry point that injects dependencies into an EstimatePelvicFragment instance.
 */
package com.fennolor.am300.ui.home.view;

public interface EstimatePelvicFragment_GeneratedInjector {
  void injectEstimatePelvicFragment(EstimatePelvicFragment estimatePelvicFragment);
}
