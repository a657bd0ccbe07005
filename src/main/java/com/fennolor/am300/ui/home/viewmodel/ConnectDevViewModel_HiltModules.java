/*
 * Binds ConnectDevViewModel into Dagger's ViewModel map and adds its class name to a string set,
 * both under the same fully qualified name.
 */
package com.fennolor.am300.ui.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConnectDevViewModel_HiltModules {
  /**
   * The outer class only groups the two modules, so its private constructor blocks instantiation.
   */
  private ConnectDevViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key equals the string KeyModule contributes, so both multibindings name the view
     * model the same way.
     */
    @Binds
    @IntoMap
    @StringKey("com.fennolor.am300.ui.home.viewmodel.ConnectDevViewModel")
    public abstract ViewModel binds(ConnectDevViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fennolor.am300.ui.home.viewmodel.ConnectDevViewModel";
    }
  }
}
