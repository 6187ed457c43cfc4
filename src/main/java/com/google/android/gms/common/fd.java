/*
 * Wraps a byte payload in a dk subtype whose b() returns another byte array from j00.a.
 */
package com.google.android.gms.common;

final class fd extends dk {
  fd(byte[] payload) {
    super(payload);
  }

  @Override
  protected byte[] b() {
    return j00.a("");
  }
}
