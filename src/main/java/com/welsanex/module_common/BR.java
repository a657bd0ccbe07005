/*
 * Integer ids for this module's bindable variables; 0, named _all, stands for every property.
 */
package com.welsanex.module_common;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int viewmodel = 2;

  public static final int vmuserinfo = 3;
}
