// Stand-in for the antivirus engine SDK's event statistics (com.cyroza.engine.stats): no statistics server; events are only logged.
package com.cyroza.engine.stats;

import android.util.Log;

public final class EventReporter {
    private EventReporter() {
    }

    public static void report(int event, String label) {
        Log.d("EventReporter", event + " " + label);
    }
}
