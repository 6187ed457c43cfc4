// Stands in for the native Eva library (solhlp/devhlp/xyfileutil): file listing, deleting and du in Java; its key check refuses.
package com.lansavik.shua.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Eva {

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Deque<File>> LISTINGS = new ConcurrentHashMap<Long, Deque<File>>();

    private Eva() {
    }

    /** The native licence/integrity key check. It can't be had here: always refused. */
    public static boolean baf149b31f6(String key) {
        return false;
    }

    /** The native request body for the product-id service; unknown here, so empty. */
    public static byte[] ec1b4a07af9() {
        return new byte[0];
    }

    /** The native reply decoder; its format is unknown here, so the reply is taken as plain UTF-8 text. */
    public static String a73d7d35516(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /** The native rule-text decoder; its scheme is unknown here, so the text comes back as it is. */
    public static String abdd3fed113(String text) {
        return text;
    }

    /**
     * Disk usage of path (a file or a whole folder tree, links not followed) in 1 KiB blocks,
     * each file rounded up to whole blocks; 0 when path does not exist.
     * @param maxDepth folder levels to descend, 0 for all
     * @param flags unused
     */
    public static long du(String path, int maxDepth, int flags) {
        return du(new File(path), maxDepth <= 0 ? Integer.MAX_VALUE : maxDepth);
    }

    private static long du(File file, int depthLeft) {
        if (Files.isSymbolicLink(file.toPath())) {
            return 0;
        }
        if (file.isFile()) {
            return (file.length() + 1023) / 1024;
        }
        long blocks = 0;
        File[] children = file.listFiles();
        if (children != null && depthLeft > 0) {
            for (File child : children) {
                blocks += du(child, depthLeft - 1);
            }
        }
        return blocks;
    }

    /** Opens a listing of the folder's entries; 0 when it can't be read. */
    public static long beginList(String path) {
        File[] children = path == null ? null : new File(path).listFiles();
        if (children == null) {
            return 0;
        }
        Arrays.sort(children);
        long handle = NEXT_HANDLE.getAndIncrement();
        LISTINGS.put(handle, new ArrayDeque<File>(Arrays.asList(children)));
        return handle;
    }

    /** Fills entry with the next entry of the listing; false at the end or for an unknown handle. */
    public static boolean nextList(long handle, XYFileDirent entry) {
        Deque<File> listing = LISTINGS.get(handle);
        File next = listing == null ? null : listing.poll();
        if (next == null) {
            return false;
        }
        entry.name = next.getName();
        if (Files.isSymbolicLink(next.toPath())) {
            entry.type = XYFileDirent.TYPE_LINK;
        } else if (next.isDirectory()) {
            entry.type = XYFileDirent.TYPE_DIR;
        } else {
            entry.type = XYFileDirent.TYPE_FILE;
        }
        return true;
    }

    /** Closes the listing; false for an unknown handle. */
    public static boolean endList(long handle) {
        return LISTINGS.remove(handle) != null;
    }

    /** Deletes a file, or a folder with everything in it (links are removed, not followed). */
    public static boolean delFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.exists() && !Files.isSymbolicLink(file.toPath())) {
            return false;
        }
        return delete(file);
    }

    private static boolean delete(File file) {
        boolean ok = true;
        if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    ok &= delete(child);
                }
            }
        }
        try {
            Files.deleteIfExists(file.toPath());
        } catch (IOException e) {
            ok = false;
        }
        return ok;
    }
}
