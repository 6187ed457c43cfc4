package com.lansavik.general.http.line;

/**
 * Switches for the HTTP line classes.
 */
public class HttpLine {

    /**
     * Logs each response body when true.
     */
    public static boolean DEBUG = false;
}
