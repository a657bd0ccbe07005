/*
 * Dagger factory for TreatService: get and newInstance build a new TreatService on every call,
 * while create returns one shared factory held in a lazily loaded holder class.
 */
package com.fennolor.am300a.data;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TreatService_Factory implements Factory<TreatService> {
  @Override
  public TreatService get() {
    return newInstance();
  }

  public static TreatService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TreatService newInstance() {
    return new TreatService();
  }

  private static final class InstanceHolder {
    private static final TreatService_Factory INSTANCE = new TreatService_Factory();
  }
}
