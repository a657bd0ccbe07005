/*
 * Declares one entry point that injects dependencies into a ConnectDev2Activity instance.
 */
package com.fennolor.am300.ui.home.view;

public interface ConnectDev2Activity_GeneratedInjector {
  void injectConnectDev2Activity(ConnectDev2Activity connectDev2Activity);
}
