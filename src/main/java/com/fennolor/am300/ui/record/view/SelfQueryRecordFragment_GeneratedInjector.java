/*
 * Declares the Dagger component method that injects dependencies into SelfQueryRecordFragment.
 */
package com.fennolor.am300.ui.record.view;

public interface SelfQueryRecordFragment_GeneratedInjector {
  void injectSelfQueryRecordFragment(SelfQueryRecordFragment selfQueryRecordFragment);
}
