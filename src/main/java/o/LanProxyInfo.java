/*
 * Decoded value holding text and an optional index.
 */
package o;


final class LanProxyInfo extends DecodedObject {
    final java.lang.String text;
    final boolean hasIndex;
    final int index;

    LanProxyInfo(final int n, final java.lang.String s) {
        super(n);
        this.text = s;
        this.hasIndex = false;
        // Without an index, index is 0, so check hasIndex to tell it apart from a real index 0.
        this.index = 0;
    }

    LanProxyInfo(final int n, final java.lang.String s, final int index) {
        super(n);
        this.hasIndex = true;
        this.index = index;
        this.text = s;
    }
}
