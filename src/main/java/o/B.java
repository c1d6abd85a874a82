/*
 * Declares native methods, implemented outside Java, that each take a long address. Most return a
 * string, long or short; s takes a short value.
 */
package o;

public abstract class B {
    public long IconCompatParcelizer;

    public final native java.lang.String l(long address);

    public final native java.lang.String t(long address);

    public final native long m(long address);

    final native short k(long address);

    public final native short o(long address);

    final native void s(long address, short value);
}
