/*
 * Keeps one text blob in a named file under the app's private files directory. The blob counts as
 * valid only while the file's modification time is younger than a fixed age. write replaces the
 * whole file, and readIfFresh and isFresh apply the age check. read, openStream and getSize use
 * the file regardless of age. Failures are printed and become null, -1 or a silent no-op rather
 * than thrown, so callers must check return values.
 */
package com.lansavik.general.config;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import z.hol.io.stream.WrappedInputStream;
import z.hol.io.stream.WrappedOutputStream;
import z.hol.utils.io.StreamCopier;

public class ConfigCache {
    private String fileName;
    /**
     * Maximum age in milliseconds, compared against the current time minus the file's
     * last-modified time.
     */
    private long maxAgeMillis;
    private Context context;

    public ConfigCache(Context context, String name, long maxAgeMillis) {
        this.context = context;
        this.fileName = name;
        this.maxAgeMillis = maxAgeMillis;
    }

    public void write(String content) {
        FileOutputStream fis = null;
        try {
            // MODE_PRIVATE truncates any existing file, so each write replaces the previous
            // content instead of appending.
            fis = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            WrappedOutputStream osCompat = new WrappedOutputStream(fis);
            try {
                StreamCopier.writeString(content, osCompat);
            } finally {
                osCompat.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String readIfFresh() {
        File fd = context.getFilesDir();
        File cacheFile = new File(fd, fileName);
        if (cacheFile.exists()) {       // 文件是否存在
            long lastModified = cacheFile.lastModified();
            long nowMilli = System.currentTimeMillis();
            // With a 24 hour limit, a file written 23 hours ago passes and one written 25 hours
            // ago fails, giving null. A last-modified time in the future gives a negative age and
            // also passes.
            if (nowMilli - lastModified < maxAgeMillis) {   // 是否是有效时间缓存
                return read();
            }
        }
        return null;
    }

    public boolean isFresh() {
        File fd = context.getFilesDir();
        File cacheFile = new File(fd, fileName);
        if (cacheFile.exists()) {       // 文件是否存在
            long lastModified = cacheFile.lastModified();
            long nowMilli = System.currentTimeMillis();
            if (nowMilli - lastModified < maxAgeMillis) {   // 是否是有效时间缓存
                return true;
            }
        }
        return false;
    }

    public long getSize() {
        File fd = context.getFilesDir();
        File cacheFile = new File(fd, fileName);
        // -1 marks a missing file, so it differs from an existing empty file of length 0.
        return cacheFile.exists() ? cacheFile.length() : -1;
    }

    public String read() {
        String content = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            // Any exception while opening or reading leaves content null; no age check happens
            // here.
            content = StreamCopier.readString(new WrappedInputStream(fis), 0, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * The caller owns the returned stream and must close it; null means the file could not be
     * opened.
     */
    public InputStream openStream() {
        WrappedInputStream compat = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            compat = new WrappedInputStream(fis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compat;
    }
}
