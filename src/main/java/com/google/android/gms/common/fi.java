/*
 * Builds a static two-element j00 array of fj and fk instances; because both extend dk, dk values
 * fit in a j00 array.
 */
package com.google.android.gms.common;

final class fi {
  static final j00[] a = {
      new fj(j00.a("")),
      new fk(j00.a("")),
  };
}
