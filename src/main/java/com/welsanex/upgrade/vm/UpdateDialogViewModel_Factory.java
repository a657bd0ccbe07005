/*
 * Supplies UpdateDialogViewModel objects to Dagger: get delegates to newInstance, which builds a
 * new no-argument view model on every call, while create returns one shared factory that a static
 * holder builds lazily.
 */
package com.welsanex.upgrade.vm;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateDialogViewModel_Factory implements Factory<UpdateDialogViewModel> {
  @Override
  public UpdateDialogViewModel get() {
    return newInstance();
  }

  public static UpdateDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateDialogViewModel newInstance() {
    return new UpdateDialogViewModel();
  }

  private static final class InstanceHolder {
    private static final UpdateDialogViewModel_Factory INSTANCE = new UpdateDialogViewModel_Factory();
  }
}
