/*
 * Declares two Dagger modules that register UpdateDialogViewModel with Hilt. BindsModule puts the
 * view model into a map of ViewModel keyed by its class-name string, and KeyModule adds that same
 * string to a set of keys.
 */
package com.welsanex.upgrade.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateDialogViewModel_HiltModules {
  private UpdateDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welsanex.upgrade.vm.UpdateDialogViewModel")
    public abstract ViewModel binds(UpdateDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welsanex.upgrade.vm.UpdateDialogViewModel";
    }
  }
}
