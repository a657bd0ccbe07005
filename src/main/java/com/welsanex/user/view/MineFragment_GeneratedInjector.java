/*
 * Declares the method through which a component injects dependencies into MineFragment.
 */
package com.welsanex.user.view;

public interface MineFragment_GeneratedInjector {
    void injectMineFragment(MineFragment fragment);
}
