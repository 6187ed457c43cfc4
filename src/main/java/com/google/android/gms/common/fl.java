/*
 * Builds a static two-element j00 array of fm and fn instances, created once at class
 * initialization.
 */
package com.google.android.gms.common;

final class fl {
  static final j00[] a = {
      new fm(j00.a("")),
      new fn(j00.a(""))
  };
}
