package com.mirilio;

/**
 * Points every server address the app reads from a system property at this machine (port 9,
 * where nothing listens), so no test or start reaches a named host.
 */
public final class ThisMachine {
    private static final String BASE = "http://127.0.0.1:9";

    private ThisMachine() {
    }

    public static void pointServers() {
        String[][] urls = {
                {"lansavik.config.url", BASE + "/config/get"},
                {"lansavik.update.url", BASE + "/api/checkupdate"},
                {"lansavik.plugin.update.url", BASE + "/api/checkupdate"},
                {"lansavik.deviceid.url", BASE + "/Models/api/Adaptation"},
                {"lansavik.hardware.url", BASE + "/api/"},
                {"lansavik.log.url", BASE + "/log"},
                {"clean.server.products", BASE},
                {"clean.server.vendor.products", BASE},
                {"clean.server.vendor.api", BASE},
                {"velbenix.market.url", BASE + "/"},
                {"mirilio.passport.url", BASE + "/"},
        };
        for (String[] url : urls) {
            if (System.getProperty(url[0]) == null) {
                System.setProperty(url[0], url[1]);
            }
        }
    }
}
