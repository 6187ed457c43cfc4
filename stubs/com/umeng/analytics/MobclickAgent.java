// Stands in for the Umeng analytics SDK: keeps the events and page calls in memory; nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Each call is kept as one string in a shared list, and the oldest is dropped once 500 are held;
 * Umeng's own agent has no such list that can be read back.
 */
public final class MobclickAgent {

    private static final int MAX_RECORDS = 500;
    private static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<String>());

    private MobclickAgent() {
    }

    private static void record(String call) {
        synchronized (RECORDS) {
            if (RECORDS.size() >= MAX_RECORDS) {
                RECORDS.remove(0);
            }
            RECORDS.add(call);
        }
    }

    /** The calls so far, oldest first ("event:id", "pageStart:name", ...), at most the last 500. */
    public static List<String> getRecords() {
        synchronized (RECORDS) {
            return new ArrayList<String>(RECORDS);
        }
    }

    public static void onEvent(Context context, String eventId) {
        record("event:" + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        record("event:" + eventId + (params == null ? "" : params.toString()));
    }

    public static void onPageStart(String page) {
        record("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd:" + page);
    }

    public static void onResume(Context context) {
        record("resume:" + context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("pause:" + context.getClass().getName());
    }

    public static void onKillProcess(Context context) {
        record("killProcess");
    }

    public static void updateOnlineConfig(Context context) {
        record("updateOnlineConfig");
    }
}
