/*
 * Declares the method a component implements to inject a CourseTypeActivity.
 */
package com.fennolor.am300a.ui.course.view;

public interface CourseTypeActivity_GeneratedInjector {
  void injectCourseTypeActivity(CourseTypeActivity courseTypeActivity);
}
