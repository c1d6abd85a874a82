/*
 * Groups a named message digest with its length and offset values.
 */
package o;

import java.security.MessageDigest;

public final class DigestEntry {
    public java.lang.String name;
    public long length;
    public MessageDigest digest;
    long offset;
}
