package o;

import java.io.IOException;

/** A stream held bytes its encoding does not allow. */
public final class DecodingException extends IOException {
    public DecodingException(String message) {
        super(message);
    }
}
