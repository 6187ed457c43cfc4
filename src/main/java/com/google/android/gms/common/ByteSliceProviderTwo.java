/*
 * Forwards the constructor bytes to ByteBlob, and defaultBytes returns what ByteCodec.toBytes
 * makes from a constant literal.
 */
package com.google.android.gms.common;

final class ByteSliceProviderTwo extends ByteBlob {
  ByteSliceProviderTwo(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
  }
  
  @Override
  protected byte[] defaultBytes() {
    return ByteCodec.toBytes("");
  }
}
