/*
 * Wraps KeyModule.provide as a Dagger Factory of String, handed out from one shared instance. Both
 * get() and the static provide() return the PostpartumVM key after a null check.
 */
package com.fennolor.am300.ui.home.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PostpartumVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostpartumVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so null never reaches the
    // string set.
    return Preconditions.checkNotNullFromProvides(PostpartumVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization creates this instance lazily and thread-safely on the first
     * create() call.
     */
    private static final PostpartumVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostpartumVM_HiltModules_KeyModule_ProvideFactory();
  }
}
