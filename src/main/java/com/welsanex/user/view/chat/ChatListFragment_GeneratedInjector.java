/*
 * Declares the Dagger component hook that injects fields into a ChatListFragment.
 */
package com.welsanex.user.view.chat;

public interface ChatListFragment_GeneratedInjector {
  void injectChatListFragment(ChatListFragment chatListFragment);
}
