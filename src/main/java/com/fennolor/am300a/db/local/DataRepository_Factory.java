/*
 * Dagger factory for DataRepository: get and newInstance build a new DataRepository on every call,
 * while create returns one shared factory held in a lazily loaded holder class.
 */
package com.fennolor.am300a.db.local;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataRepository_Factory implements Factory<DataRepository> {
  @Override
  public DataRepository get() {
    return newInstance();
  }

  public static DataRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataRepository newInstance() {
    return new DataRepository();
  }

  private static final class InstanceHolder {
    private static final DataRepository_Factory INSTANCE = new DataRepository_Factory();
  }
}
