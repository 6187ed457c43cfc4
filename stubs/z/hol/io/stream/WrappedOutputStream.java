// Stands in for the z.hol utility library: a buffered pass-through wrapper over another output stream.
package z.hol.io.stream;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public class WrappedOutputStream extends BufferedOutputStream {

    public WrappedOutputStream(OutputStream out) {
        super(out);
    }
}
