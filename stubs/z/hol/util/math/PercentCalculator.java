// Stands in for the z.hol utility library: whole-number percentages, part * 100 / total.
package z.hol.util.math;

public final class PercentCalculator {

    private PercentCalculator() {
    }

    /** part * 100 / total, rounded down; 0 when total is not positive. */
    public static int percent(long total, long part) {
        if (total <= 0) {
            return 0;
        }
        return (int) (part * 100 / total);
    }

    public static int calculate(long total, long part) {
        return percent(total, part);
    }

    public static int calculatePercent(long total, long part) {
        return percent(total, part);
    }
}
