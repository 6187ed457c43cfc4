// Stands in for the z.hol utility library: its AsyncTask helpers, the same as app.async.TaskUtils.
package z.hol.utils;

import app.async.TaskUtils;

public final class AsyncTaskUtils extends TaskUtils {

    private AsyncTaskUtils() {
    }
}
