package o;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/** Base of the encoding output streams (JavaMail's encoder streams); writes through as given. */
public class EncoderOutputStream extends FilterOutputStream {
    public EncoderOutputStream(OutputStream out) {
        super(out);
    }
}
