package com.lansavik.general;

/**
 * Encoded constants, decoded in place by FieldDecryptor.decryptFields (which sets decrypted to
 * true). Their encoded values were lost with the class, so the fields hold null: channel (the
 * stats upload URL, which StatsContext can set instead) and apkMimeType.
 */
public final class GeneralConstants {

    public static Boolean decrypted = false;
    public static String channel = null;
    public static String apkMimeType = null;

    public static boolean isDecrypted() {
        return decrypted;
    }
}
