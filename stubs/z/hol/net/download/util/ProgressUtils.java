// Stands in for the z.hol utility library: download progress as a whole percent.
package z.hol.net.download.util;

public final class ProgressUtils {

    private ProgressUtils() {
    }

    /** progress * 100 / total, 0..100; 0 when the total is unknown. */
    public static int getPercent(long total, long progress) {
        if (total <= 0) {
            return 0;
        }
        return (int) Math.max(0, Math.min(100, progress * 100 / total));
    }
}
