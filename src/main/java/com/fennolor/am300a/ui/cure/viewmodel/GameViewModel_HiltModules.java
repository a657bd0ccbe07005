/*
 * Registers GameViewModel with Hilt's view model lookup: BindsModule puts the injected instance
 * into a ViewModel map under its class-name key, and KeyModule adds that same key string to a set.
 */
package com.fennolor.am300a.ui.cure.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GameViewModel_HiltModules {
  private GameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string KeyModule returns, so both entries name one view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.fennolor.am300a.ui.cure.viewmodel.GameViewModel")
    public abstract ViewModel binds(GameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fennolor.am300a.ui.cure.viewmodel.GameViewModel";
    }
  }
}
