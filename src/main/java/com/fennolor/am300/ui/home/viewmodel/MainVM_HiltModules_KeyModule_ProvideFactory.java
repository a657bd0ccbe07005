/*
 * Dagger factory that hands out the String from MainVM_HiltModules.KeyModule.provide, failing if
 * that returns null; every create call returns one shared instance.
 */
package com.fennolor.am300.ui.home.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded on first use, so the instance is built on the first create call.
     */
    private static final MainVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainVM_HiltModules_KeyModule_ProvideFactory();
  }
}
