// Stand-in for the antivirus engine SDK's cache codec (com.cyroza.engine.common.codec): Base64 of UTF-8 text.
package com.cyroza.engine.common.codec;

import android.util.Base64;

import java.nio.charset.Charset;

public final class StringCodec {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private StringCodec() {
    }

    /** encode true: text to Base64; false: Base64 back to text. Null stays null. */
    public static String convert(String value, boolean encode) {
        if (value == null) {
            return null;
        }
        if (encode) {
            return Base64.encodeToString(value.getBytes(UTF8), Base64.NO_WRAP);
        }
        try {
            return new String(Base64.decode(value, Base64.NO_WRAP), UTF8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
