/*
 * Declares the Dagger component hook that injects a MessageInteractionActivity's fields.
 */
package com.welsanex.user.view.interaction;

public interface MessageInteractionActivity_GeneratedInjector {
  void injectMessageInteractionActivity(MessageInteractionActivity messageInteractionActivity);
}
