/*
 * Supplies, as an injectable String, the value that GameViewModel_HiltModules.KeyModule.provide()
 * returns. get() and the static provide() give the same result, and create() hands out one shared
 * factory.
 */
package com.fennolor.am300a.ui.cure.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException on a null result; provide() returns a literal, so this never
    // fires here.
    return Preconditions.checkNotNullFromProvides(GameViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder loads on the first create(), which builds the only instance.
   */
  private static final class InstanceHolder {
    private static final GameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
