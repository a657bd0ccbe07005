/*
 * Registers VideoListViewModel with Dagger under its fully qualified class name. KeyModule puts
 * the name into a string set, and BindsModule maps the same name to the instance as a ViewModel.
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
public final class VideoListViewModel_HiltModules {
  private VideoListViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fennolor.am300.ui.home.viewmodel.VideoListViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only upcasts the VideoListViewModel argument to ViewModel; the key must match
     * KeyModule's string.
     */
    @Binds
    @IntoMap
    @StringKey("com.fennolor.am300.ui.home.viewmodel.VideoListViewModel")
    public abstract ViewModel binds(VideoListViewModel vm);
  }
}
