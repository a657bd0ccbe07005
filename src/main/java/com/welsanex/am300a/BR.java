/*
 * Declares one binding variable ID, _all, equal to 0, and no others.
 */
package com.welsanex.am300a;

public class BR {
  public static final int _all = 0;
}
