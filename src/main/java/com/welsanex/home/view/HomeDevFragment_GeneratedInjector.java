package com.welsanex.home.view;

public interface HomeDevFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given fragment's injected members.
   */
  void injectHomeDevFragment(HomeDevFragment homeDevFragment);
}
