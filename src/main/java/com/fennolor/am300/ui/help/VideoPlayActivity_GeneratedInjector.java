/*
 * Hilt entry point for VideoPlayActivity, installed in ActivityComponent; its single method lets
 * Hilt inject dependencies into that activity. It carries no other code.
 */
package com.fennolor.am300.ui.help;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoPlayActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VideoPlayActivity_GeneratedInjector {
  void injectVideoPlayActivity(VideoPlayActivity videoPlayActivity);
}
