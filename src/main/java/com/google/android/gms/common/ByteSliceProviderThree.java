/*
 * Passes its byte array to ByteBlob, while defaultBytes yields ByteCodec.toBytes applied to a
 * constant literal.
 */
package com.google.android.gms.common;

final class ByteSliceProviderThree extends ByteBlob {
  ByteSliceProviderThree(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
  }
  
  @Override
  protected byte[] defaultBytes() {
    return ByteCodec.toBytes("");
  }
}
