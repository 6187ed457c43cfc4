// Stand-in for the antivirus engine SDK's result manager (com.cyroza.engine.core.scan.control.manager): hands the
// last scan's entries, split into malicious and risky, with or without the ignored ones, to the listener on the
// main thread after the call returns.
package com.cyroza.engine.core.scan.control.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.core.scan.listener.ScanResultListener;
import com.cyroza.engine.data.IgnoredAppStore;

import java.util.ArrayList;
import java.util.List;

public final class ScanManager {
    private static final ScanManager INSTANCE = new ScanManager();
    private Context context;

    public static ScanManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void release() {
    }

    /** Entries that are not ignored. */
    public void loadScanResult(ScanResultListener listener) {
        deliver(listener, false);
    }

    /** Entries that are ignored. */
    public void loadIgnoreResult(ScanResultListener listener) {
        deliver(listener, true);
    }

    private void deliver(final ScanResultListener listener, boolean ignored) {
        IgnoredAppStore store = new IgnoredAppStore(context);
        final List<AvAppInfo> malicious = new ArrayList<AvAppInfo>();
        final List<AvAppInfo> risky = new ArrayList<AvAppInfo>();
        for (AvAppInfo info : ScanResultStore.getInstance().getAll()) {
            if (store.contains(info) != ignored) {
                continue;
            }
            if (info.getRiskLevel() == AvAppInfo.LEVEL_RISKY) {
                risky.add(info);
            } else {
                malicious.add(info);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onScanFinished(malicious, risky);
            }
        });
    }
}
