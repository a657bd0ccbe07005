/*
 * Declares the method through which a component injects dependencies into RegisterActivity.
 */
package com.welsanex.user.view;

public interface RegisterActivity_GeneratedInjector {
    void injectRegisterActivity(RegisterActivity activity);
}
