/*
 * Dagger Factory that builds QuestionnaireViewModel with no arguments. create() always returns the
 * same shared factory, while each get() or newInstance() call makes a fresh view model.
 */
package com.fennolor.am300.ui.questionnaire.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QuestionnaireViewModel_Factory implements Factory<QuestionnaireViewModel> {
  @Override
  public QuestionnaireViewModel get() {
    return newInstance();
  }

  public static QuestionnaireViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionnaireViewModel newInstance() {
    return new QuestionnaireViewModel();
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization creates this instance lazily and thread-safely on the first
     * create() call.
     */
    private static final QuestionnaireViewModel_Factory INSTANCE = new QuestionnaireViewModel_Factory();
  }
}
