/*
 * Declares the Dagger component method that injects dependencies into AM300BPostpartumRecord.
 */
package com.fennolor.am300.ui.record.view;

public interface AM300BPostpartumRecord_GeneratedInjector {
  void injectAM300BPostpartumRecord(AM300BPostpartumRecord aM300BPostpartumRecord);
}
