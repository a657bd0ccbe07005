/*
 * Registers EvaluationRecordViewModel with Hilt through two Dagger modules. BindsModule adds the
 * view model to a map of ViewModel keyed by a string, and KeyModule adds a string to a set of
 * keys. Both literals hold the view model's fully qualified class name.
 */
package com.fennolor.am300.ui.record.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EvaluationRecordViewModel_HiltModules {
  private EvaluationRecordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fennolor.am300.ui.record.viewmodel.EvaluationRecordViewModel")
    public abstract ViewModel binds(EvaluationRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fennolor.am300.ui.record.viewmodel.EvaluationRecordViewModel";
    }
  }
}
