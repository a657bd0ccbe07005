package com.fennolor.am300.ui.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Binds HelpVM into Dagger's ViewModel map and adds its class name to a string set, both under the
 * same fully qualified name.
 */
public final class HelpVM_HiltModules {
  /**
   * The outer class only groups the two modules, so its private constructor blocks instantiation.
   */
  private HelpVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key equals the string KeyModule contributes, so both multibindings name HelpVM the
     * same way.
     */
    @Binds
    @IntoMap
    @StringKey("com.fennolor.am300.ui.home.viewmodel.HelpVM")
    public abstract ViewModel binds(HelpVM viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fennolor.am300.ui.home.viewmodel.HelpVM";
    }
  }
}
