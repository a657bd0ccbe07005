/*
 * Wires ChangePwdViewModel into Hilt. BindsModule maps the class name to the view model in a
 * ViewModel multibinding map, while KeyModule adds that name to a set of strings.
 */
package com.welsanex.user.vm;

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
public final class ChangePwdViewModel_HiltModules {
  private ChangePwdViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "WeakerAccess"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welsanex.user.vm.ChangePwdViewModel")
    public abstract ViewModel binds(ChangePwdViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "WeakerAccess"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey above so both multibindings refer to the same entry.
      return "com.welsanex.user.vm.ChangePwdViewModel";
    }
  }
}
