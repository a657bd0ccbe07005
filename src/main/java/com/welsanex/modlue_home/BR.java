/*
 * Binding-variable ids of this package.
 */
package com.welsanex.modlue_home;

public class BR {
  /**
   * 0 is the id for every property.
   */
  public static final int _all = 0;

  public static final int viewModel = 1;
}
