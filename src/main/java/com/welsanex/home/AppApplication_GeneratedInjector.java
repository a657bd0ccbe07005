package com.welsanex.home;

/**
 * Entry point for injecting members into {@link AppApplication}.
 */
public interface AppApplication_GeneratedInjector {
  /**
   * Returns nothing; the passed instance itself receives the injected members.
   */
  void injectAppApplication(AppApplication appApplication);
}
