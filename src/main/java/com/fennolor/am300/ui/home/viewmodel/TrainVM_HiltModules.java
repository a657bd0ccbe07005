/*
 * Registers TrainVM with Dagger under its fully qualified class name. KeyModule adds that name to
 * a string set, and BindsModule maps the same name to the TrainVM instance as a ViewModel.
 */
package com.fennolor.am300.ui.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainVM_HiltModules {
  private TrainVM_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fennolor.am300.ui.home.viewmodel.TrainVM";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string returned by KeyModule.provide, character for character.
     */
    @Binds
    @IntoMap
    @StringKey("com.fennolor.am300.ui.home.viewmodel.TrainVM")
    public abstract ViewModel binds(TrainVM vm);
  }
}
