// Stand-in part of the antivirus engine SDK (com.cyroza.engine.core.scan.control.manager): keeps the entries the last scan flagged.
package com.cyroza.engine.core.scan.control.manager;

import com.cyroza.engine.content.AvAppInfo;

import java.util.ArrayList;
import java.util.List;

public final class ScanResultStore {
    private static final ScanResultStore INSTANCE = new ScanResultStore();
    private final List<AvAppInfo> results = new ArrayList<AvAppInfo>();

    public static ScanResultStore getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        results.clear();
    }

    public synchronized void add(AvAppInfo info) {
        results.add(info);
    }

    public synchronized void remove(AvAppInfo info) {
        results.remove(info);
    }

    public synchronized List<AvAppInfo> getAll() {
        return new ArrayList<AvAppInfo>(results);
    }
}
