/*
 * Ids of the data-binding variables this module's layouts bind.
 */
package com.fennolor.am300;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
