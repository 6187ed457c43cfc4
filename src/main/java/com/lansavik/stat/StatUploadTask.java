/*
 * Runs one upload pass on StatManager's executor. Offline, it reschedules in 3 minutes and flushes
 * the store. Online, it walks the stored records, sends each one, and deletes the succeeded ids in
 * batches. In both cases the listener is notified at the end.
 */
package com.lansavik.stat;

import android.util.Log;

import com.lansavik.general.device.NetworkUtils;

import java.util.List;

import app.async.BoundedList;

class StatUploadTask implements Runnable {

    final StatManager manager;

    StatUploadTask(StatManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // doStat checks this flag so it does not queue a second pass.
        manager.uploading.set(true);
        upload();
        manager.uploading.set(false);
    }

    protected void upload() {
        boolean connected = NetworkUtils.isConnected(manager.appContext);
        if (!connected) {
            manager.postUpload(3 * 60 * 1000);
            ((StatsStore) manager.storage).flushIfDirty();
            finish();
        } else {
            List<StatRecord> records = manager.storage.loadRecords();
            if (records != null) {

                BoundedList<Long> temp = new BoundedList<Long>(10);
                for (StatRecord record : records) {
                    // Connectivity is rechecked for each record; on loss the pass reschedules and
                    // stops, but ids already collected are still deleted below.
                    boolean stop = !NetworkUtils.isConnected(manager.appContext);
                    if (stop) {
                        manager.postUpload(3 * 60 * 1000);
                        records.clear();
                        break;
                    }
                    boolean success = false;
                    // While StatsContext reports initialized, a record counts as sent without
                    // calling the reporter, so it is deleted unsent.
                    if (StatsContext.getInstance().isInitialized()) {
                        success = true;
                        if (StatsContext.getInstance().isReportEnabled())
                            Log.d("STC", "st done(d)");
                    } else {
                        success = manager.reporter.send(record);
                    }
                    if (success) {
                        temp.add(record.recordId);
                        // Bounded to 10, so deletions go out in batches instead of one per record;
                        // whatever remains after the loop is deleted at the end.
                        if (!temp.hasRoom()) {
                            List<Long> ids = temp.takeAll();
                            manager.storage.deleteRecords(ids);
                        }
                    }
                }
                if (temp.hasItems()) {
                    List<Long> ids = temp.takeAll();
                    manager.storage.deleteRecords(ids);
                }
            }
            finish();
        }
    }

    protected void finish() {
        manager.notifyListener();
    }
}
