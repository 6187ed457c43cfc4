// Stand-in for the antivirus engine's virus database: a small local list of byte signatures, matched against file contents.
package com.cyroza.engine;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class SignatureList {
    /** Files larger than this are not read. */
    static final long MAX_FILE_SIZE = 64L * 1024 * 1024;

    /** Shipped entries, one "virusName:hexBytes" a line; the first is the standard EICAR anti-virus test pattern. */
    static final String[] SHIPPED = {
            "EICAR-Test-File:58354f2150254041505b345c505a58353428505e2937434329377d2445494341522d5354414e444152442d414e544956495255532d544553542d46494c452124482b482a",
    };

    static final String VERSION = "1";

    private final List<String> names = new ArrayList<String>();
    private final List<byte[]> patterns = new ArrayList<byte[]>();
    private String version = VERSION;

    SignatureList() {
        for (String line : SHIPPED) {
            add(line);
        }
    }

    synchronized boolean add(String line) {
        int colon = line.indexOf(':');
        if (colon <= 0) {
            return false;
        }
        String hex = line.substring(colon + 1).trim();
        if (hex.length() == 0 || hex.length() % 2 != 0) {
            return false;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        names.add(line.substring(0, colon).trim());
        patterns.add(bytes);
        return true;
    }

    synchronized int size() {
        return names.size();
    }

    synchronized String getVersion() {
        return version;
    }

    synchronized void setVersion(String version) {
        this.version = version;
    }

    /** Returns the name of the first signature found in the file, or null when none is. */
    String match(File file) {
        if (file == null || !file.isFile() || file.length() > MAX_FILE_SIZE) {
            return null;
        }
        List<String> n;
        List<byte[]> p;
        synchronized (this) {
            n = new ArrayList<String>(names);
            p = new ArrayList<byte[]>(patterns);
        }
        int maxLen = 0;
        for (byte[] b : p) {
            maxLen = Math.max(maxLen, b.length);
        }
        // Reads the file in blocks, keeping the last maxLen-1 bytes so a pattern across a block edge is found.
        byte[] buffer = new byte[64 * 1024 + maxLen];
        int kept = 0;
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            int read;
            while ((read = in.read(buffer, kept, buffer.length - kept)) > 0) {
                int len = kept + read;
                for (int i = 0; i < p.size(); i++) {
                    if (indexOf(buffer, len, p.get(i)) >= 0) {
                        return n.get(i);
                    }
                }
                kept = Math.min(len, maxLen - 1);
                System.arraycopy(buffer, len - kept, buffer, 0, kept);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, int len, byte[] pattern) {
        outer:
        for (int i = 0; i + pattern.length <= len; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
