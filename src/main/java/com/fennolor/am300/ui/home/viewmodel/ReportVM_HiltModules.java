/*
 * Registers ReportVM with Dagger under its fully qualified class name. KeyModule adds the name to
 * a string set, and BindsModule maps the same name to the ReportVM instance as a ViewModel.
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
public final class ReportVM_HiltModules {
  private ReportVM_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Renaming or moving ReportVM means changing both this string and the StringKey below
      // together.
      return "com.fennolor.am300.ui.home.viewmodel.ReportVM";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fennolor.am300.ui.home.viewmodel.ReportVM")
    public abstract ViewModel binds(ReportVM vm);
  }
}
