/*
 * Declares one entry point that injects dependencies into a ReportActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface ReportActivity_GeneratedInjector {
  void injectReportActivity(ReportActivity reportActivity);
}
