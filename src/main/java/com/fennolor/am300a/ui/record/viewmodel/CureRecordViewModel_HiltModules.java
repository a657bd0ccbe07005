/*
 * Registers CureRecordViewModel with Hilt through two Dagger modules. KeyModule adds the class's
 * fully qualified name to a set of strings. BindsModule puts the view model into a ViewModel map
 * keyed by that same name. Private constructors stop all three classes from being instantiated.
 */
package com.fennolor.am300a.ui.record.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CureRecordViewModel_HiltModules {
  private CureRecordViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("KotlinInternal")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings({
        "WeakerAccess",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
    })
    public static String provide() {
      return "com.fennolor.am300a.ui.record.viewmodel.CureRecordViewModel";
    }
  }

  @dagger.Module
  @SuppressWarnings({
      "WeakerAccess",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast",
      "deprecation",
      "nullness:initialization.field.uninitialized"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // @Binds adds no construction code, so the map entry reuses the binding built from
    // CureRecordViewModel's repository dependencies.
    @Binds
    @IntoMap
    @StringKey("com.fennolor.am300a.ui.record.viewmodel.CureRecordViewModel")
    public abstract ViewModel binds(CureRecordViewModel vm);
  }
}
