package com.mirilio.ui;

import android.os.Environment;

import com.lansavik.clean.setting.prefs.CleanerSettings;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.StorageMemory;

import java.lang.ref.WeakReference;

/**
 * Holds the activity weakly so a pending check does not keep it alive. A collected activity yields
 * no refresh.
 */
class StorageCheckTask extends SimpleTask {

    private WeakReference<MainActivity> activityRef;

    @Override
    protected void onPostExecuteWithException(Object o, Exception e) {
        onPostResult((Boolean) o, e);
    }

    @Override
    protected Object computeResult() {
        return refreshStorageItem();
    }

    public StorageCheckTask(MainActivity activity) {
        activityRef = new WeakReference<MainActivity>(activity);
    }

    private boolean isCheckDue() {
        // 2 * 60 * 60 * 1000 = 7,200,000 ms. The check proceeds only when more than two hours have
        // passed since the stored notify time.
        return System.currentTimeMillis() -
                CleanerSettings.getInstance(activityRef.get()).getLastSpaceFreeNotify() > 2 * 60 * 60 * 1000;
    }

    /**
     * Returns true only when the flag on the first item changed. Otherwise it returns null, never
     * false.
     */
    protected Boolean refreshStorageItem() {
        if (!isCheckDue()) {
            return null;
        }

        MainActivity activity = activityRef.get();
        if (activity == null) {
            return null;
        }

        // Only position 0 is examined, and that item must be a MainItem.
        MainItem item = activity.toolAdapter.getItem(0);
        if (item != null) {
            boolean lowSpace = false;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                long[] values = StorageMemory.getStorageSizes(Environment.getExternalStorageDirectory().getAbsolutePath());
                // Storage counts as low when this value is under 15. Unmounted external storage
                // always counts as not low.
                if (z.hol.util.math.PercentCalculator.calculate(values[1], values[0]) < 15) {
                    lowSpace = true;
                }
            }
            if (item.lowStorage != lowSpace) {
                item.lowStorage = lowSpace;
                return true;
            }
        }

        return null;
    }

    protected void onPostResult(Boolean refreshed, Exception e) {
        if (refreshed != null && refreshed) {
            MainActivity activity = activityRef.get();
            if (activity != null) {
                activity.toolAdapter.notifyDataSetChanged();
            }
        }
    }
}
