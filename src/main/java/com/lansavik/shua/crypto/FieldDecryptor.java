/*
 * Turns Base64 text into a string by XOR-ing each decoded byte with a position-dependent key.
 * decryptFields applies this in place, through reflection, to the public static String fields of a
 * class. decryptFields calls decrypt, which calls decodeToBytes. A failure in either step makes
 * decrypt return null, and that null is what gets written back into the field.
 */
package com.lansavik.shua.crypto;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

public class FieldDecryptor {

	// Decodes every public static String field in place; public static Boolean fields are set to true.
	public static void decryptFields(Class<?> clazz) {
		// getFields returns only public fields, including inherited ones, so non-public fields are
		// never touched.
		Field[] fields = clazz.getFields();
		if (fields != null) {
			Field field;
			for (int i = 0; i < fields.length; i++) {
				field = fields[i];
				// The static check is required because get(null) and set(null, ...) work only on
				// static fields.
				boolean fs = ((field.getModifiers() & Modifier.STATIC) != 0);
				if (field.getType() == String.class && fs) {
					field.setAccessible(true);
					try {
						Object value = field.get(null);
						value = decrypt((String) value);
						// A static final field rejects this write with IllegalAccessException,
						// which is caught and printed so the loop moves on to the next field.
						field.set(null, value);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				} else if (field.getType() == Boolean.class && fs) {
					field.setAccessible(true);
					try {
						field.set(null, true);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static String decrypt(String encrypted) {
		byte[] bytes = decodeToBytes(encrypted);
		if (bytes != null) {
			// XOR each byte with a position-derived key and a fixed mask
			for (int i = 0; i < bytes.length; i++) {
				// At index 0 the position term is 0, so the byte is XORed with 0x73 alone; at
				// index 1, 251 truncates to the byte 0xFB, giving a combined key of 0xFB ^ 0x73 =
				// 0x88.
				bytes[i] = (byte) (bytes[i] ^ (byte) (i * 251) ^ 0x73);
			}
			try {
				return new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static byte[] decodeToBytes(String encrypted) {
		try {
			// The input's UTF-8 bytes are Base64-decoded; any exception is printed and yields
			// null.
			return new Base64().decode(StringUtils.getBytesUtf8(encrypted));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
