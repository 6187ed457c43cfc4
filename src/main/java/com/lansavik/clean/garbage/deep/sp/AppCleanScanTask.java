/*
 * Scans one package for garbage in the background and folds the scanner's items into a single
 * AppGarbageInfo. computeResult calls scanPackage. scanPackage builds a GarbageScanner with the
 * given listeners, limits it to the package, runs it and then reads its result list. cancelScan
 * may be called from another thread; the volatile scanner and scanCancelled fields let it reach a
 * scanner that is already running, or stop one that has not started yet.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.image.loader.PackageIconUri;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.garbage.deep.AppGarbageInfo;
import com.lansavik.clean.scan.GarbageScanner;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;
import java.util.List;

public class AppCleanScanTask extends SimpleTask<AppGarbageInfo> {
    private final ProgressListener progressListener;
    private final TaskEventListener eventListener;
    private volatile GarbageScanner scanner;
    private volatile boolean scanCancelled;
    private Context context;
    private String packageName;

    @Override
    protected AppGarbageInfo computeResult() {
        return scanPackage();
    }

    public AppCleanScanTask(Context context, @NonNull String pkg, ProgressListener prl, TaskEventListener evl) {
        progressListener = prl;
        eventListener = evl;
        // Only the application context is kept, so the task holds no reference to the caller's
        // shorter-lived context.
        this.context = context.getApplicationContext();
        packageName = pkg;
    }
    protected AppGarbageInfo scanPackage() {

        scanner = new GarbageScanner(context, false);
        scanner.setEventListener(eventListener);
        scanner.setProgressListener(progressListener);
        // The list has capacity 1 because the scan is limited to exactly one package name.
        ArrayList<String> array = new ArrayList<>(1);
        array.add(packageName);
        scanner.setPackageNames(array);
        // execute runs the scan, so a cancel that came before the scanner existed is
        // honoured here, before it starts.
        if (scanCancelled) {
            return null;
        }
        scanner.execute(true);
        List<PackageCleanItem> items = scanner.getScanResult();
        long maxSize = 0L;
        AppGarbageInfo info = null;
        // Each item overwrites packageName and label, so the last item's values are kept, while
        // sizes add up; for example, items of 100 and 250 bytes give a size of 350.
        for (PackageCleanItem item : items) {
            PackageInfo packageInfo = item.getPackageInfo();
            if (info == null) {
                info = new AppGarbageInfo();
                info.items = new ArrayList<>();
            }
            info.packageName = packageInfo.packageName;
            info.label = item.getLabel();
            info.size += item.getSize();
            if (info.items != null) {
                info.items.add(item);
            }
            if (info.size > maxSize) {
                maxSize = info.size;
            }
        }
        // info is still null when the scanner returned no items, and the method then returns null,
        // just as it does after a cancel.
        if (info != null) {
            info.iconUri = Uri.parse(PackageIconUri.forPackage(info.packageName));
        }
        return info;
    }

    /**
     * Order matters: the task is cancelled, the flag is set for a scanner that does not exist yet,
     * and a scanner that already exists is cancelled directly.
     */
    public void cancelScan() {
        cancel(true);
        scanCancelled = true;
        if (scanner != null) {
            scanner.cancel();
        }
    }
}
