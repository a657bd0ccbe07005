/*
 * Declares the method through which a component injects dependencies into CompleteInfoActivity.
 */
package com.welsanex.user.view;

public interface CompleteInfoActivity_GeneratedInjector {
    void injectCompleteInfoActivity(CompleteInfoActivity activity);
}
