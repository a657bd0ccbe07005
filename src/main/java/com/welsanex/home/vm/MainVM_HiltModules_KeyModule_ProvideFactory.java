/*
 * A single shared Dagger factory for MainVM's key string; get() and provide() both return
 * KeyModule.provide(), checked to be non-null.
 */
package com.welsanex.home.vm;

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

  /**
   * The holder class builds the one instance on first use of create().
   */
  private static final class InstanceHolder {
    private static final MainVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainVM_HiltModules_KeyModule_ProvideFactory();
  }
}
