// Stands in for the z.hol utility library: a stopwatch that also counts ticks.
package z.hol.util;

import android.os.SystemClock;

public class TimedCounter {

    private long startTime = -1;
    private long stopTime = -1;
    private int count;

    /** Starts (or restarts) the clock. */
    public void start() {
        startTime = SystemClock.elapsedRealtime();
        stopTime = -1;
    }

    /** Freezes the elapsed time. */
    public void stop() {
        if (startTime >= 0) {
            stopTime = SystemClock.elapsedRealtime();
        }
    }

    /** Milliseconds from start to stop (or to now while running); never started counts as long ago. */
    public long getElapsed() {
        if (startTime < 0) {
            return Long.MAX_VALUE;
        }
        long end = stopTime >= 0 ? stopTime : SystemClock.elapsedRealtime();
        return end - startTime;
    }

    public long elapsed() {
        return getElapsed();
    }

    public long getElapsedTime() {
        return getElapsed();
    }

    /** Counts one event; the first tick starts the clock. */
    public void tick() {
        if (startTime < 0) {
            start();
        }
        count++;
    }

    public int getCount() {
        return count;
    }

    /** Zero count, clock restarted. */
    public void reset() {
        count = 0;
        start();
    }
}
