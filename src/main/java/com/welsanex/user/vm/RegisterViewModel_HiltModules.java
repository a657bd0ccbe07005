/*
 * Registers RegisterViewModel with Dagger under its fully qualified class name. BindsModule puts
 * the view model into a multibound Map<String, ViewModel> keyed by that name. KeyModule
 * contributes the same name string to a multibound Set<String>.
 */
package com.welsanex.user.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welsanex.user.vm.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welsanex.user.vm.RegisterViewModel";
    }
  }
}
