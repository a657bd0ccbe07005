/*
 * Hilt entry point for KnowledgeActivity, installed in ActivityComponent; its one method is what
 * Hilt calls to inject that activity's dependencies. It holds no logic.
 */
package com.fennolor.am300.ui.help;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KnowledgeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface KnowledgeActivity_GeneratedInjector {
  void injectKnowledgeActivity(KnowledgeActivity knowledgeActivity);
}
