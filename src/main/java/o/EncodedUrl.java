/*
 * Holds a URL split into protocol, user info, password, host, port, path and fragment, and
 * renders, compares and hashes it. The constructor splits the fragment off the path at the first
 * '#'. Unless the system property mail.URLName.dontencode is true, it also URL-encodes user info
 * and password through encodeIfNeeded and encode, both driven by the safeChars set filled in the
 * static initializer. toString, hashCode and the host lookup each cache their result in instance
 * fields, so fields should not change after first use. equals and hashCode compare hosts by
 * resolved address when a lookup succeeds, and that lookup may block on DNS.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.BitSet;
import java.util.Locale;

public class EncodedUrl
{
    /**
     * Bits mark characters written unchanged: letters, digits, space, '-', '_', '.' and '*'.
     * Characters beyond the set's size read as unset and are encoded.
     */
    private static BitSet safeChars;
    int port;
    public String protocol;
    String host;
    private String fragment;
    String userInfo;
    String password;
    static boolean shouldEncode;
    String path;
    
    private String cachedString;
    private boolean addressResolved;
    private InetAddress cachedAddress;
    /**
     * Zero means not yet computed, so a sum that comes out as zero is recomputed on every call.
     */
    private int hash;
    
    public EncodedUrl(final String protocol, final String host, final int port, final String s, final String s2, final String s3) {
        this.addressResolved = false;
        this.port = -1;
        this.hash = 0;
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        if (s != null) {
            // 35 is '#', so "inbox#42" gives path "inbox" and fragment "42". Without a '#', the
            // fragment stays null.
            final int index = s.indexOf(35);
            if (index != -1) {
                this.path = s.substring(0, index);
                final int n = index + 1;
                this.fragment = s.substring(n);
            }
            else {
                this.path = s;
                this.fragment = null;
            }
        }
        else {
            this.path = s;
            this.fragment = null;
        }
        // User info and password are encoded separately, so a ':' or '@' inside either becomes %3A
        // or %40 and cannot break the rendered authority.
        this.userInfo = (EncodedUrl.shouldEncode ? encodeIfNeeded(s2) : s2);
        this.password = (EncodedUrl.shouldEncode ? encodeIfNeeded(s3) : s3);
    }
    
    @Override
    public String toString() {
        if (this.cachedString == null) {
            final StringBuilder sb = new StringBuilder();
            if (this.protocol != null) {
                sb.append(this.protocol);
                sb.append(":");
            }
            if (this.userInfo != null || this.host != null) {
                sb.append("//");
                if (this.userInfo != null) {
                    sb.append(this.userInfo);
                    if (this.password != null) {
                        sb.append(":");
                        sb.append(this.password);
                    }
                    sb.append("@");
                }
                if (this.host != null) {
                    sb.append(this.host);
                }
                if (this.port != -1) {
                    sb.append(":");
                    sb.append(Integer.toString(this.port));
                }
                // The '/' separator is added only after an authority. A path with no user info or
                // host follows "protocol:" directly.
                if (this.path != null) {
                    sb.append("/");
                }
            }
            if (this.path != null) {
                sb.append(this.path);
            }
            if (this.fragment != null) {
                sb.append("#");
                sb.append(this.fragment);
            }
            this.cachedString = sb.toString();
        }
        return this.cachedString;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof EncodedUrl)) {
            return false;
        }
        final EncodedUrl encodedUrl = (EncodedUrl)o;
        // The reference check handles the both-null case. A null here against a non-null other
        // fails, and String.equals covers the reverse.
        if (this.protocol != encodedUrl.protocol) {
            if (this.protocol == null) {
                return false;
            }
            if (!this.protocol.equals(encodedUrl.protocol)) {
                return false;
            }
        }
        // Addresses are used only when both sides resolve. Otherwise hosts are compared
        // case-insensitively, or must both be null. Password and fragment never take part.
        final InetAddress resolveAddress = this.resolveAddress();
        final InetAddress resolveAddress2 = encodedUrl.resolveAddress();
        if (resolveAddress != null && resolveAddress2 != null) {
            if (!resolveAddress.equals(resolveAddress2)) {
                return false;
            }
        }
        else if (this.host != null && encodedUrl.host != null) {
            if (!this.host.equalsIgnoreCase(encodedUrl.host)) {
                return false;
            }
        }
        else if (this.host != encodedUrl.host) {
            return false;
        }
        if (this.userInfo != encodedUrl.userInfo) {
            if (this.userInfo == null) {
                return false;
            }
            if (!this.userInfo.equals(encodedUrl.userInfo)) {
                return false;
            }
        }
        // A null path counts as empty, so a URL with no path equals the same URL with path "".
        String path;
        if (this.path == null) {
            path = "";
        }
        else {
            path = this.path;
        }
        String path2;
        if (encodedUrl.path == null) {
            path2 = "";
        }
        else {
            path2 = encodedUrl.path;
        }
        return path.equals(path2) && this.port == encodedUrl.port;
    }
    
    @Override
    public int hashCode() {
        if (this.hash != 0) {
            return this.hash;
        }
        if (this.protocol != null) {
            this.hash += this.protocol.hashCode();
        }
        final InetAddress resolveAddress = this.resolveAddress();
        if (resolveAddress != null) {
            this.hash += resolveAddress.hashCode();
        }
        else if (this.host != null) {
            // Lower-casing with a fixed locale keeps this in step with the case-insensitive
            // comparison in equals. A null path adds nothing, which matches "".hashCode() being 0.
            this.hash += this.host.toLowerCase(Locale.ENGLISH).hashCode();
        }
        if (this.userInfo != null) {
            this.hash += this.userInfo.hashCode();
        }
        if (this.path != null) {
            this.hash += this.path.hashCode();
        }
        this.hash += this.port;
        return this.hash;
    }
    
    // Resolves the host once and caches the result, including a failed lookup
    private InetAddress resolveAddress() {
        // Locking on the instance stops concurrent callers from doing the lookup twice. A null
        // host returns null without marking the lookup done.
        synchronized (this) {
            if (!this.addressResolved) {
                if (this.host == null) {
                    return null;
                }
                try {
                    this.cachedAddress = InetAddress.getByName(this.host);
                }
                catch (UnknownHostException ex) {
                    this.cachedAddress = null;
                }
                this.addressResolved = true;
            }
            return this.cachedAddress;
        }
    }
    
    // A space or any character outside the safe set forces encoding of the whole value
    private static String encodeIfNeeded(final String s) {
        if (s == null) {
            return null;
        }
        for (int i = 0; i < s.length(); ++i) {
            final char char1 = s.charAt(i);
            // For example, "john doe" contains a space and is returned as "john+doe", while "jdoe"
            // comes back unchanged.
            if (char1 == ' ' || !EncodedUrl.safeChars.get(char1)) {
                return encode(s);
            }
        }
        return s;
    }
    
    // Spaces become '+', other unsafe characters are percent-encoded with upper-case hex digits
    private static String encode(final String s) {
        final StringBuilder sb = new StringBuilder(s.length());
        final ByteArrayOutputStream out = new ByteArrayOutputStream(10);
        // Bytes come from the platform default charset. Under UTF-8, 'é' becomes two bytes and is
        // written as %C3%A9.
        final Writer out2 = new OutputStreamWriter(out);
        for (int i = 0; i < s.length(); ++i) {
            char char1 = s.charAt(i);
            if (EncodedUrl.safeChars.get(char1)) {
                if (char1 == ' ') {
                    char1 = '+';
                }
                sb.append((char)char1);
            }
            else {
                try {
                    out2.write(char1);
                    out2.flush();
                }
                catch (IOException ex) {
                    out.reset();
                    continue;
                }
                final byte[] byteArray = out.toByteArray();
                for (int j = 0; j < byteArray.length; ++j) {
                    sb.append('%');
                    // Masking after the shift keeps bytes above 0x7F, which are negative in Java,
                    // within 0-15. Subtracting 32 (' ') turns forDigit's lower-case 'a'-'f' into
                    // 'A'-'F'.
                    char char3 = Character.forDigit(byteArray[j] >> 4 & 0xF, 16);
                    if (Character.isLetter(char3)) {
                        char3 -= ' ';
                    }
                    sb.append(char3);
                    char forDigit = Character.forDigit(byteArray[j] & 0xF, 16);
                    if (Character.isLetter(forDigit)) {
                        forDigit -= ' ';
                    }
                    sb.append(forDigit);
                }
                out.reset();
            }
        }
        return sb.toString();
    }
    
    static String decode(final String s) {
        if (s == null) {
            return null;
        }
        // Strings with neither '+' nor '%' are returned unchanged, skipping the rebuild and the
        // charset round trip.
        if (indexOfAny(s, "+%", 0) == -1) {
            return s;
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            switch (s.charAt(i)) {
                case '+': {
                    sb.append(' ');
                    break;
                }
                case '%': {
                    try {
                        // The two hex digits after '%' form one char: "%41" gives 'A', and i skips
                        // both digits. With fewer than two characters left, substring throws
                        // StringIndexOutOfBoundsException instead.
                        sb.append((char)Integer.parseInt(s.substring(i + 1, i + 3), 16));
                        i += 2;
                    }
                    catch (NumberFormatException ex) {
                        throw new IllegalArgumentException("Illegal URL encoded value: " + s.substring(i, i + 3));
                    }
                    break;
                }
                default: {
                    sb.append(s.charAt(i));
                    break;
                }
            }
        }
        String s2 = sb.toString();
        // Decoded bytes were collected as ISO-8859-1 chars; reinterpret them with the default charset
        try {
            s2 = new String(s2.getBytes("8859_1"));
        }
        catch (UnsupportedEncodingException ex) {}
        return s2;
    }
    
    /**
     * Returns the first index at or after n that holds any character of s2, or else -1. A negative
     * n also yields -1 through the catch.
     */
    private static int indexOfAny(final String s, final String s2, final int n) {
        try {
            for (int length = s.length(), i = n; i < length; ++i) {
                if (s2.indexOf(s.charAt(i)) >= 0) {
                    return i;
                }
            }
            return -1;
        }
        catch (StringIndexOutOfBoundsException ex) {
            return -1;
        }
    }
    
    static {
        EncodedUrl.shouldEncode = true;
        try {
            // Boolean.getBoolean is true only when the property equals "true", ignoring case. A
            // SecurityException while reading it leaves encoding on.
            EncodedUrl.shouldEncode = !Boolean.getBoolean("mail.URLName.dontencode");
        }
        catch (Exception ex) {}
        (EncodedUrl.safeChars = new BitSet(256)).set(97, 123);
        EncodedUrl.safeChars.set(65, 91);
        EncodedUrl.safeChars.set(48, 58);
        EncodedUrl.safeChars.set(32);
        EncodedUrl.safeChars.set(45);
        EncodedUrl.safeChars.set(95);
        EncodedUrl.safeChars.set(46);
        EncodedUrl.safeChars.set(42);
    }
}
