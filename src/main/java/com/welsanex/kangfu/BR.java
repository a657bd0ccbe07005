/*
 * Assigns fixed integer ids to data-binding variable names, with _all as zero.
 */
package com.welsanex.kangfu;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int viewmodel = 2;

  public static final int vmuserinfo = 3;
}
