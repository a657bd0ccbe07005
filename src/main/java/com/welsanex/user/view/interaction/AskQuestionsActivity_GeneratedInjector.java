/*
 * Declares the Dagger component hook that injects an AskQuestionsActivity's fields.
 */
package com.welsanex.user.view.interaction;

public interface AskQuestionsActivity_GeneratedInjector {
  void injectAskQuestionsActivity(AskQuestionsActivity askQuestionsActivity);
}
