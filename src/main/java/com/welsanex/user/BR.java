/*
 * Integer ids for the data-binding variables used by this module's layouts.
 */
package com.welsanex.user;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int viewmodel = 2;

  public static final int vmuserinfo = 3;
}
