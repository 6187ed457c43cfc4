/*
 * Passes its constructor bytes up to dk and overrides b to return bytes from j00.a.
 */
package com.google.android.gms.common;

final class cx extends dk
{
  cx(byte[] bytes)
  {
    super(bytes);
  }

  @Override
  protected byte[] b()
  {
    return j00.a("");
  }
}
