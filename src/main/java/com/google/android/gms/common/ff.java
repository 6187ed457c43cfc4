/*
 * Builds a static two-element j00 array of fg and fh instances, each given bytes from j00.a.
 */
package com.google.android.gms.common;

final class ff {
  static final j00[] a = {
      new fg(j00.a("")),
      new fh(j00.a("")),
  };
}
