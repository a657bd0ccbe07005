/*
 * Declares one entry point that injects dependencies into a MultiMediaRecordActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface MultiMediaRecordActivity_GeneratedInjector {
  void injectMultiMediaRecordActivity(MultiMediaRecordActivity multiMediaRecordActivity);
}
