/*
 * Wraps a native object whose handle is a long. Each constructor asks a native entry point for
 * that handle, prints a trace line and stores the result in the pointer field inherited from
 * NativeMemory. The public natives all take that pointer as an explicit first argument and do not
 * read the field, so callers must pass it back in.
 */
package o;

import java.util.ArrayList;

public final class Transaction extends NativeMemory {


    /**
     * Passes the int value of the TransactionKind, together with an existing handle, to the native
     * side.
     */
    public Transaction(long handle, java.lang.String code, TransactionKind mode) {
        // The trace line is printed only after the native call has returned.
        long pointer = p(handle, code, mode.value);
        System.out.println("il.co.elvevia.spi.Transaction.SetPtr():");
        this.pointer = pointer;
    }

    /**
     * Has no handle argument and takes a TransactionMode rather than a TransactionKind; both send
     * only their int value across.
     */
    public Transaction(java.lang.String code, TransactionMode mode) {
        long pointer = q(code, mode.value);
        System.out.println("il.co.elvevia.spi.Transaction.SetPtr():");
        this.pointer = pointer;
    }


    // Native entry points; their names are bound by the native library.
    private native long p(long handle, java.lang.String code, int mode);

    private native long q(java.lang.String code, int mode);


    /**
     * Each of these natives returns its result directly and keeps no Java-side state.
     */
    public final native int a(long pointer);

    public final native java.lang.String b(long pointer);

    public final native int c(long pointer);

    public final native long d(long pointer);

    public final native int e(long pointer);

    public final native java.lang.String f(long pointer);

    public final native int g(long pointer);

    public final native java.lang.String h(long pointer);

    public final native long i(long pointer);

    public final native int j(long pointer);

    public final native int k(long pointer, short code, ArrayList<java.lang.String> values, long handle);

    public final native int l(long pointer, int readOffset, long data, int writeOffset);

    public final native int m(long pointer, int mode);

    public final native int n(long pointer);

    public final native int o(long pointer, int requestId, java.lang.String fid0, java.lang.String fid1, java.lang.String fid2, java.lang.String fid3, java.lang.String fid4, java.lang.String fid5, java.lang.String fid6);
}
