/*
 * Declares one entry point that injects dependencies into a CustomCoursesActivity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface CustomCoursesActivity_GeneratedInjector {
  void injectCustomCoursesActivity(CustomCoursesActivity customCoursesActivity);
}
