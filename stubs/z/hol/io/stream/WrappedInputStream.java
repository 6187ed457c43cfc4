// Stands in for the z.hol utility library: a buffered pass-through wrapper over another input stream.
package z.hol.io.stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class WrappedInputStream extends BufferedInputStream {

    public WrappedInputStream(InputStream in) {
        super(in);
    }
}
