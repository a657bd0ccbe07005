/*
 * Integer ids for data-binding variables, starting from 0 for _all.
 */
package com.welsanex.ble;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int viewmodel = 2;

  public static final int vmuserinfo = 3;
}
