/*
 * Holds the stats enable flag and string constants named KEY_*. AbstractStatsReporter passes this
 * class to FieldDecryptor.decryptFields while isEnabled returns false.
 */
package com.lansavik.stat;

public final class StatsConstants {
	public static Boolean enabled = false;
	public static String KEY_PRIORITY = "Eubh8PD99cfP";
	public static String KEY_SESSION_ID = "He3x";
	public static String KEY_DEVICE_NAME = "F+H27Or5";
	public static String KEY_APP_ID = "Hufh5/M=";
	public static String KEY_MODEL = "Be338fb7/w==";
	public static String KEY_SDK_INT = "A+Dq7Prg6N7O";
	public static String KEY_DEVICE_ID = "AOzu9Prm4sfEzg==";
	public static String KEY_LEVEL = "Bv3s5g==";
	public static String KEY_TIMESTAMP = "Fv7g7Os=";
	public static String KEY_USER_ID = "B+Ho5w==";
	
	public static boolean isEnabled() {
		return enabled;
	}
}
