/*
 * Holds one static shared array of two ByteCodec instances, each built from ByteCodec.toBytes
 * output.
 */
package com.google.android.gms.common;

final class ByteSourceTable {
  static final ByteCodec[] sources = {new ByteSliceProviderThree(ByteCodec.toBytes("")),
      new ByteBlobFirst(ByteCodec.toBytes(""))};
}
