/*
 * One shared factory, reached through create(), whose get() builds a new GameViewModel with no
 * arguments each time.
 */
package com.fennolor.am300a.ui.cure.viewmodel;

import dagger.internal.Factory;

public final class GameViewModel_Factory implements Factory<GameViewModel> {
  @Override
  public GameViewModel get() {
    return newInstance();
  }

  public static GameViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameViewModel newInstance() {
    return new GameViewModel();
  }

  /**
   * This holder class is loaded on the first create(), so the shared instance is built only then.
   */
  private static final class InstanceHolder {
    private static final GameViewModel_Factory INSTANCE = new GameViewModel_Factory();
  }
}
