// Stands in for the z.hol utility library: a thread-safe cancel flag.
package z.hol.util;

public class CancelState {

    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public void reset() {
        canceled = false;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
