/*
 * Declares the method through which a component injects dependencies into ChangePasswordActivity.
 */
package com.welsanex.user.view;

public interface ChangePasswordActivity_GeneratedInjector {
    void injectChangePasswordActivity(ChangePasswordActivity activity);
}
