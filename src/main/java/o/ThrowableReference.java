/*
 * Weak reference to a Throwable whose hash is fixed at construction, so it works as a map key
 * before and after the referent is collected. equals needs the same class, the same stored hash
 * and the same referent, so a fresh key for a live throwable matches a stored one. The hash comes
 * from a reflective static call on the throwable, with class and method names built by decode.
 */
package o;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

final class ThrowableReference extends WeakReference<Throwable> {
    private static byte[] encoded = new byte[]{120, 11, 3, -31, -7, -1, 7, 4, -13, 9, 3, -51, 23, 16, -13, -39, 42, -13, -1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 36, -8, -1, -17, 6};
    public static final int MAGIC = 178;
    private final int hash;

    public ThrowableReference(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        try {
            // A null referent is rejected before any hash is computed.
            Objects.requireNonNull(throwable, "The referent cannot be null");
            int value;
            // The hash comes from a reflective call on the referent.
            try {
                Object[] args = {throwable};
                byte classKey = (byte) (encoded[5] + 1);
                Class<?> type = Class.forName(decode((byte) 14, classKey, classKey));
                byte methodKey = encoded[5];
                byte methodOffset = (byte) -methodKey;
                value = (Integer) type.getMethod(decode(methodKey, methodOffset, (byte) (methodOffset - 1)), Object.class)
                        .invoke(null, args);
            } catch (Throwable reflectionError) {
                // Unwraps the cause of a reflective failure, so the target's own exception is
                // rethrown rather than its wrapper.
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectionError;
            }
            this.hash = value;
        } catch (Throwable error) {
            // Any failure, checked or not, leaves the constructor through sneakyThrow.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final int hashCode() {
        // Returns the stored value, which stays the same after get() starts returning null.
        return this.hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (obj.getClass() == getClass()) {
                if (this == obj) {
                    return true;
                }
                ThrowableReference throwableReference = (ThrowableReference) obj;
                return this.hash == throwableReference.hash && get() == throwableReference.get();
            }
        }
        return false;
    }

    private static java.lang.String decode(int offset, byte start, byte length) {
        // Builds length * 2 + 16 bytes. The first byte is 106 - start, and each later one adds the
        // next table byte plus 2, reading the table from index offset + 5. The bytes become chars
        // through the String(byte[], int) constructor.
        int index = offset + 4;
        int size = length * 2 + 16;
        int current = 106 - start;
        byte[] source = encoded;
        byte[] out = new byte[size];
        int last = size - 1;
        int position;
        if (source == null) {
            current = last + index + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) current;
            if (position == last) {
                return new java.lang.String(out, 0);
            }
            position++;
            current = current + source[index] + 2;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so any throwable propagates while the compiler sees only
        // an unchecked type. Callers write throw sneakyThrow(...) so the compiler knows that path
        // ends.
        throw (T) thrown;
    }
}
