/*
 * Declares the hook a Dagger component implements to inject a ChatActivity's members.
 */
package com.welsanex.user.view.chat;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
