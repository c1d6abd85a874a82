/*
 * Contract for writing an object to an output stream under a name and reading one back from a
 * ResponseSource.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public interface PayloadCodec
{
    void write(final Object p0, final String p1, final OutputStream p2) throws IOException;
    
    Object read(final ResponseSource p0) throws IOException;
}
