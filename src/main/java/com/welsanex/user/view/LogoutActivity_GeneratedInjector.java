/*
 * Declares the method through which a component injects dependencies into LogoutActivity.
 */
package com.welsanex.user.view;

public interface LogoutActivity_GeneratedInjector {
    void injectLogoutActivity(LogoutActivity activity);
}
