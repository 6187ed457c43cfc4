package com.lansavik.general;

/**
 * Server addresses. The hardware-info upload URL is read from the system property
 * "lansavik.log.url" (a local server by default).
 */
public final class ServerConfig {

    public static String logUrl = System.getProperty("lansavik.log.url", "http://127.0.0.1:8080/log");
}
