/*
 * Declares the single method a Hilt component uses to inject the fields of a ConnectDevActivity.
 */
package com.fennolor.am300a.ui.device.view;

public interface ConnectDevActivity_GeneratedInjector {
  void injectConnectDevActivity(ConnectDevActivity unused);
}
