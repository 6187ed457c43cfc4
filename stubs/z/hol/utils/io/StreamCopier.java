// Stands in for the z.hol utility library: reading, writing and copying streams and files.
package z.hol.utils.io;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class StreamCopier {

    private StreamCopier() {
    }

    private static Charset charset(String name) {
        return name == null ? StandardCharsets.UTF_8 : Charset.forName(name);
    }

    /** Copies the stream to its end (not closed here); returns the number of bytes. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
            total += n;
        }
        out.flush();
        return total;
    }

    /** Writes the rest of the stream to the file, replacing it. The stream is not closed. */
    public static long copy(InputStream in, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
        try {
            return copy(in, out);
        } finally {
            out.close();
        }
    }

    public static long copyToFile(InputStream in, File target) throws IOException {
        return copy(in, target);
    }

    /**
     * Reads the stream as text (not closed here).
     * @param maxBytes stop after this many bytes; 0 or less reads all
     * @param charsetName null for UTF-8
     */
    public static String readString(InputStream in, int maxBytes, String charsetName) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            if (maxBytes > 0 && out.size() + n >= maxBytes) {
                out.write(buf, 0, maxBytes - out.size());
                break;
            }
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), charset(charsetName));
    }

    public static String readString(File file, int maxBytes, String charsetName) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return readString(in, maxBytes, charsetName);
        } finally {
            in.close();
        }
    }

    public static String readToString(File file, int maxBytes, String charsetName) throws IOException {
        return readString(file, maxBytes, charsetName);
    }

    public static String readText(File file, int maxBytes, String charsetName) throws IOException {
        return readString(file, maxBytes, charsetName);
    }

    /** Writes the text as UTF-8 and flushes; the stream is not closed. */
    public static void writeString(String text, OutputStream out) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
