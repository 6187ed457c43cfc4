/*
 * Holds a fixed two-element j00 array made of one cz instance followed by one da instance.
 */
package com.google.android.gms.common;

final class cy
{
  static final j00[] a = {new cz(j00.a("")), new da(j00.a(""))};
}
