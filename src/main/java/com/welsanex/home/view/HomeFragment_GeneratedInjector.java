package com.welsanex.home.view;

public interface HomeFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given fragment's injected members.
   */
  void injectHomeFragment(HomeFragment homeFragment);
}
