/*
 * Dagger factory for ConfirmPwdViewModel, which has no dependencies. create() therefore returns
 * one lazily held shared factory, and each get() builds a new view model.
 */
package com.welsanex.user.vm;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmPwdViewModel_Factory implements Factory<ConfirmPwdViewModel> {
  @Override
  public ConfirmPwdViewModel get() {
    return newInstance();
  }

  public static ConfirmPwdViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmPwdViewModel newInstance() {
    return new ConfirmPwdViewModel();
  }

  private static final class InstanceHolder {
    private static final ConfirmPwdViewModel_Factory INSTANCE = new ConfirmPwdViewModel_Factory();
  }
}
