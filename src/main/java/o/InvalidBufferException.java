package o;

import java.io.IOException;

/** Bytes that do not form what they should (protobuf's InvalidProtocolBufferException). */
public class InvalidBufferException extends IOException {

    public InvalidBufferException(String message) {
        super(message);
    }

    /** The bytes are not well-formed UTF-8. */
    public static InvalidBufferException invalidUtf8() {
        return new InvalidBufferException("Protocol message had invalid UTF-8.");
    }
}
