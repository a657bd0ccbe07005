/*
 * Declares the method through which a component injects dependencies into LoginActivity.
 */
package com.welsanex.user.view;

public interface LoginActivity_GeneratedInjector {
    void injectLoginActivity(LoginActivity activity);
}
