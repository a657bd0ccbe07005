/*
 * Declares the Dagger component method that injects dependencies into TreatmentRecordFragment.
 */
package com.fennolor.am300.ui.record.view;

public interface TreatmentRecordFragment_GeneratedInjector {
  void injectTreatmentRecordFragment(TreatmentRecordFragment treatmentRecordFragment);
}
