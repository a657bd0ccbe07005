/*
 * Registers MessageInterationViewModel with Dagger under its fully qualified class name.
 * BindsModule adds the view model to a multibound Map<String, ViewModel> keyed by that name.
 * KeyModule adds the same name string to a multibound Set<String>, so both literals spell an
 * identical key.
 */
package com.welsanex.user.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageInterationViewModel_HiltModules {
  private MessageInterationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welsanex.user.vm.MessageInterationViewModel")
    public abstract ViewModel binds(MessageInterationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welsanex.user.vm.MessageInterationViewModel";
    }
  }
}
