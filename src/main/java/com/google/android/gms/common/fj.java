/*
 * Passes its payload to dk and overrides b() to return bytes from j00.a on each call.
 */
package com.google.android.gms.common;

final class fj extends dk {
  fj(byte[] payload) {
    super(payload);
  }

  @Override
  protected byte[] b() {
    return j00.a("");
  }
}
