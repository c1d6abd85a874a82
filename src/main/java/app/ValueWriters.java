package app;

import java.io.IOException;

/** Writes single values to a WifiOutput: a boolean as one byte, a string as modified UTF-8. */
final class ValueWriters {
    private ValueWriters() {
    }

    static void writeBoolean(Boolean value, WifiOutput out) throws IOException {
        out.writeBoolean(value);
    }

    static void writeString(java.lang.String value, WifiOutput out) throws IOException {
        out.writeUTF(value);
    }

    /** Takes the value and writes nothing. */
    static void consumeValue(Object value) {
    }
}
