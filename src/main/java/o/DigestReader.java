/*
 * Reads content into several MessageDigest instances at once and reports its length.
 */
package o;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestReader {
    void readDigests(MessageDigest[] messageDigestArr, long j, int i) throws IOException;

    long getLength();
}
