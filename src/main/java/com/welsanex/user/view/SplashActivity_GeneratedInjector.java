/*
 * Declares the method through which a component injects dependencies into SplashActivity.
 */
package com.welsanex.user.view;

public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity activity);
}
