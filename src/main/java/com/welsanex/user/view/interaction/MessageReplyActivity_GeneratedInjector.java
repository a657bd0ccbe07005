/*
 * Declares the Dagger component hook that injects a MessageReplyActivity's fields.
 */
package com.welsanex.user.view.interaction;

public interface MessageReplyActivity_GeneratedInjector {
  void injectMessageReplyActivity(MessageReplyActivity messageReplyActivity);
}
