/*
 * Builds PostpartumVM objects for Dagger; with no dependencies, each get() call constructs a fresh
 * one through newInstance().
 */
package com.fennolor.am300.ui.home.viewmodel;

import dagger.internal.Factory;

public final class PostpartumVM_Factory implements Factory<PostpartumVM> {
  @Override
  public PostpartumVM get() {
    return newInstance();
  }

  public static PostpartumVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostpartumVM newInstance() {
    return new PostpartumVM();
  }

  /**
   * Lazy holder: the JVM creates this shared, stateless factory on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PostpartumVM_Factory INSTANCE = new PostpartumVM_Factory();
  }
}
