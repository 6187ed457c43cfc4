/*
 * Holds a fixed two-element j00 array made of one cw instance followed by one cx instance.
 */
package com.google.android.gms.common;

final class cv
{
  static final j00[] a = {new cw(j00.a("")), new cx(j00.a(""))};
}
