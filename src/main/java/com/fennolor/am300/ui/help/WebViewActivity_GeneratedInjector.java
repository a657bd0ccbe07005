/*
 * Hilt entry point for WebViewActivity, installed in ActivityComponent; Hilt calls its one method
 * to inject the activity's dependencies, and OriginatingElement names that activity.
 */
package com.fennolor.am300.ui.help;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
