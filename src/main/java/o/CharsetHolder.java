package o;

import java.nio.charset.Charset;

/** The charset of the text that serial devices send. */
public final class CharsetHolder {
    public static final Charset DEFAULT = Charset.defaultCharset();

    private CharsetHolder() {
    }
}
