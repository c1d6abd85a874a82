package app;

import java.io.DataOutputStream;
import java.io.OutputStream;

/** The binary output that the serializers write values to. */
public final class WifiOutput extends DataOutputStream {
    public WifiOutput(OutputStream out) {
        super(out);
    }
}
