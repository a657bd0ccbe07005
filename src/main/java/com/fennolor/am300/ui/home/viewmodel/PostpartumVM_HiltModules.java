/*
 * Registers PostpartumVM with Dagger under one string key, its fully qualified class name.
 * KeyModule adds that name to a set of strings, and BindsModule puts the PostpartumVM instance
 * into a map of ViewModel under the same name.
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
public final class PostpartumVM_HiltModules {
  private PostpartumVM_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds exactly, or the set of keys and the map of
      // view models disagree.
      return "com.fennolor.am300.ui.home.viewmodel.PostpartumVM";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fennolor.am300.ui.home.viewmodel.PostpartumVM")
    public abstract ViewModel binds(PostpartumVM vm);
  }
}
