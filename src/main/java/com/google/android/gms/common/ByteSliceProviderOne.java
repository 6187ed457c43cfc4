/*
 * Hands the given bytes to ByteBlob and overrides defaultBytes to return ByteCodec.toBytes of a
 * constant literal.
 */
package com.google.android.gms.common;

final class ByteSliceProviderOne extends ByteBlob {
  ByteSliceProviderOne(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
  }
  
  @Override
  protected byte[] defaultBytes() {
    return ByteCodec.toBytes("");
  }
}
