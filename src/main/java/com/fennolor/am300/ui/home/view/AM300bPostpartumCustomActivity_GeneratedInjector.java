/*
 * Declares one entry point that injects dependencies into an AM300bPostpartumCustomActivity
 * instance.
 */
package com.fennolor.am300.ui.home.view;

public interface AM300bPostpartumCustomActivity_GeneratedInjector {
  void injectAM300bPostpartumCustomActivity(
      AM300bPostpartumCustomActivity aM300bPostpartumCustomActivity);
}
