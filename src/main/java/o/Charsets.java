package o;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charsets the Kotlin code asks for by name.
 */
public final class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
