/*
 * Entry point installed in the activity component. The dialog base class casts its component to
 * this interface and calls injectUpdateDialog to fill UpdateDialog's injected members.
 */
package com.welsanex.upgrade.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpdateDialog.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UpdateDialog_GeneratedInjector {
  void injectUpdateDialog(UpdateDialog updateDialog);
}
