package app;

import java.io.IOException;

/** Writes one value to an output (BooleanSerializer, StringSerializer). */
interface Serializer {
    void write(Object data, Object output) throws IOException;
}
