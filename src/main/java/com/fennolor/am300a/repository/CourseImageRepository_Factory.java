/*
 * Supplies CourseImageRepository objects to Dagger: get and newInstance each build a fresh
 * repository through its no-argument constructor, while create hands back one shared factory
 * object.
 */
package com.fennolor.am300a.repository;

import dagger.internal.Factory;

public final class CourseImageRepository_Factory implements Factory<CourseImageRepository> {
  @Override
  public CourseImageRepository get() {
    return newInstance();
  }

  public static CourseImageRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseImageRepository newInstance() {
    return new CourseImageRepository();
  }

  /**
   * The holder class is loaded only when create first runs, so the shared factory is built lazily,
   * once.
   */
  private static final class InstanceHolder {
    private static final CourseImageRepository_Factory INSTANCE = new CourseImageRepository_Factory();
  }
}
