/*
 * Supplies CureReviewRepository objects to Dagger: get and newInstance each build a fresh
 * repository through its no-argument constructor, while create hands back one shared factory
 * object.
 */
package com.fennolor.am300a.repository;

import dagger.internal.Factory;

public final class CureReviewRepository_Factory implements Factory<CureReviewRepository> {
  @Override
  public CureReviewRepository get() {
    return newInstance();
  }

  public static CureReviewRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CureReviewRepository newInstance() {
    return new CureReviewRepository();
  }

  /**
   * The holder class is loaded only when create first runs, so the shared factory is built lazily,
   * once.
   */
  private static final class InstanceHolder {
    private static final CureReviewRepository_Factory INSTANCE = new CureReviewRepository_Factory();
  }
}
