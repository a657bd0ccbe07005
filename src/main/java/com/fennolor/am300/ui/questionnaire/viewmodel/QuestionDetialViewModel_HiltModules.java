/*
 * Registers QuestionDetialViewModel with Dagger under its fully qualified class name. KeyModule
 * contributes that name to a set of strings, and BindsModule contributes the instance, typed as
 * ViewModel, to a map under the same name.
 */
package com.fennolor.am300.ui.questionnaire.viewmodel;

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
public final class QuestionDetialViewModel_HiltModules {
  private QuestionDetialViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this string identical to the StringKey below, including its spelling of the class
      // name.
      return "com.fennolor.am300.ui.questionnaire.viewmodel.QuestionDetialViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fennolor.am300.ui.questionnaire.viewmodel.QuestionDetialViewModel")
    public abstract ViewModel binds(QuestionDetialViewModel vm);
  }
}
