package com.lansavik.stat;

/**
 * These fields are passed to FieldDecryptor.decryptFields in setup; enabled decides whether that
 * call runs.
 */
public final class StatsConstants {
	public static Boolean enabled = false;
	public static String token1 = "Eubh8PD99cfP";
	public static String token2 = "He3x";
	public static String token3 = "F+H27Or5";
	public static String token4 = "Hufh5/M=";
	public static String token5 = "Be338fb7/w==";
	public static String token6 = "A+Dq7Prg6N7O";
	public static String token7 = "AOzu9Prm4sfEzg==";
	public static String token8 = "Bv3s5g==";
	public static String token9 = "Fv7g7Os=";
	public static String token10 = "B+Ho5w==";
	
	public static boolean isEnabled() {
		return enabled;
	}
}
