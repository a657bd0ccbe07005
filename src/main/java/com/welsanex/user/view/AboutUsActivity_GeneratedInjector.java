/*
 * Declares the method through which a component injects dependencies into AboutUsActivity.
 */
package com.welsanex.user.view;

public interface AboutUsActivity_GeneratedInjector {
    void injectAboutUsActivity(AboutUsActivity activity);
}
