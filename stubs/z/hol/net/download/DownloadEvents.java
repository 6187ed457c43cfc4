// Stands in for the z.hol utility library: the events a download reports, and who receives them.
package z.hol.net.download;

public interface DownloadEvents {

    int ADDED = 1;
    int PREPARE = 2;
    int LENGTH = 3;
    int START = 4;
    int PROGRESS = 5;
    int WAIT = 6;
    int PAUSE = 7;
    int RESUME = 8;
    int COMPLETE = 9;
    int FAIL = 10;
    int CANCEL = 11;
    int REMOVE = 12;
    int RESTORED = 13;

    /**
     * @param arg the file length for LENGTH, the error code for FAIL, the previous state for the
     *            others
     */
    void onEvent(DownloadTask task, int event, long arg);
}
