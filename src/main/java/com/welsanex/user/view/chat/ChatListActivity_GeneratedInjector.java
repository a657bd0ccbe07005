/*
 * Declares the hook a Dagger component implements to inject a ChatListActivity.
 */
package com.welsanex.user.view.chat;

public interface ChatListActivity_GeneratedInjector {
  void injectChatListActivity(ChatListActivity chatListActivity);
}
