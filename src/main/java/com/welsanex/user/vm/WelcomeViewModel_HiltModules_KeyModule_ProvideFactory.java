/*
 * Exposes the WelcomeViewModel key string from KeyModule as a Dagger Factory<String>. get() and
 * provide() both return KeyModule.provide() after a check that throws if it is null.
 */
package com.welsanex.user.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WelcomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WelcomeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE when this holder is first touched by create(), and every later call
   * returns it.
   */
  private static final class InstanceHolder {
    private static final WelcomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
