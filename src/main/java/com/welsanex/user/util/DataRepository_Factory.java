/*
 * Dagger factory for DataRepository: create returns one shared factory, while get and newInstance
 * build a new repository on each call.
 */
package com.welsanex.user.util;

import dagger.internal.Factory;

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
