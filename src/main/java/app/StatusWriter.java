/*
 * Fluent writer of named values: each method records one key with an int, long, boolean or object,
 * returns a StatusWriter for chaining and may fail with IOException.
 */
package app;

import java.io.IOException;

public interface StatusWriter {
    StatusWriter writeInt(java.lang.String str, int i) throws IOException;

    StatusWriter write(java.lang.String str, long j) throws IOException;

    StatusWriter writeBoolean(java.lang.String str, boolean z) throws IOException;

    StatusWriter writeObject(java.lang.String str, Object obj) throws IOException;
}
