/*
 * Declares the method through which a component injects dependencies into UserInfoActivity.
 */
package com.welsanex.user.view;

public interface UserInfoActivity_GeneratedInjector {
    void injectUserInfoActivity(UserInfoActivity activity);
}
