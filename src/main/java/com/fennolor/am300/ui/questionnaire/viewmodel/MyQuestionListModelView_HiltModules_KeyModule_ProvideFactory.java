/*
 * Wraps KeyModule.provide as a Dagger Factory of String. create() returns one shared instance
 * built lazily by the holder, and get() returns the MyQuestionListModelView key through the static
 * provide().
 */
package com.fennolor.am300.ui.questionnaire.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MyQuestionListModelView_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyQuestionListModelView_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so a null key never enters
    // the set.
    return Preconditions.checkNotNullFromProvides(MyQuestionListModelView_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyQuestionListModelView_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyQuestionListModelView_HiltModules_KeyModule_ProvideFactory();
  }
}
