/*
 * Maps a pair of a containing message instance and a field number to an extension definition, and
 * hands out shared registries. getDefault lazily publishes a shared registry that is empty and
 * immutable. getInstance lazily publishes a registry obtained from IDejavooPrintoutItem.read. find
 * builds a Key for each lookup. Both accessors use double-checked locking on the class object over
 * volatile fields, so once a field is set it is read without taking the lock.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistry {
    /**
     * Keyed by container identity plus field number; the EMPTY registry holds an immutable empty
     * map instead, so nothing can be added to it.
     */
    private final Map<Key, MessageExtensions.Extension<?, ?>> extensions;
    private static volatile ExtensionRegistry instance;
    private static final ExtensionRegistry EMPTY;
    private static volatile ExtensionRegistry defaultInstance;
    
    static {
        EMPTY = new ExtensionRegistry(true);
    }
    
    public static ExtensionRegistry getDefault() {
        // The volatile field is read once into a local so the fast path costs a single volatile
        // read; the second check under the lock stops two threads that both saw null from
        // assigning twice.
        ExtensionRegistry d = ExtensionRegistry.defaultInstance;
        if (d == null) {
            synchronized (ExtensionRegistry.class) {
                d = ExtensionRegistry.defaultInstance;
                if (d == null) {
                    ExtensionRegistry.defaultInstance = (d = ExtensionRegistry.EMPTY);
                }
            }
        }
        return d;
    }
    
    public static ExtensionRegistry getInstance() {
        Class<ExtensionRegistry> clazz = ExtensionRegistry.class;
        // Same double-checked pattern as getDefault, but the value comes from
        // IDejavooPrintoutItem.read; if that returns null, the next call takes the lock and calls
        // read again.
        ExtensionRegistry i = ExtensionRegistry.instance;
        if (i != null) {
            return i;
        }
        synchronized (clazz) {
            final ExtensionRegistry j = ExtensionRegistry.instance;
            if (j != null) {
                return j;
            }
            ExtensionRegistry.instance = IDejavooPrintoutItem.read(ExtensionRegistry.class);
            return ExtensionRegistry.instance;
        }
    }
    
    /**
     * Returns null when nothing is registered for this exact container instance and number, and
     * always on the EMPTY registry; the cast is unchecked at run time.
     */
    public final <ContainingType extends ResponseBase> MessageExtensions.Extension<ContainingType, ?> find(final ContainingType containingTypeDefaultInstance, final int n) {
        return (MessageExtensions.Extension<ContainingType, ?>)this.extensions.get(new Key(containingTypeDefaultInstance, n));
    }
    
    ExtensionRegistry() {
        this.extensions = new HashMap<Key, MessageExtensions.Extension<?, ?>>();
    }
    
    /**
     * The boolean only selects this constructor, and its value is ignored.
     */
    private ExtensionRegistry(final boolean b) {
        this.extensions = Collections.emptyMap();
    }
    
    /**
     * Map key pairing a container object with a field number; equality compares the container by
     * identity rather than equals, so two equal but distinct containers give different keys.
     */
    static final class Key
    {
        private final int number;
        private final Object container;
        private static byte[] encoded = {104, -7, 53, -14, -7, -1, 7, 4, -13, 9, 3, -51, 23, 16, -13, -39, 42, -13, -1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 36, -8, -1, -17, 6};
        public static final int seed = 117;
        
        Key(final Object container, final int number) {
            this.container = container;
            this.number = number;
        }
        
        @Override
        public final int hashCode() {
            try {
                final Object container = this.container;
                int hash;
                try {
                    // The hash function is looked up reflectively by encoded class and method names
                    final Object[] args = {container};
                    final byte classBase = (byte)-Key.encoded[5];
                    final byte classOffset = (byte)(classBase - 1);
                    final Class<?> hashClass = Class.forName(decode(classBase, classOffset, classOffset));
                    final byte methodBase = (byte)(Key.encoded[5] + 1);
                    final byte methodOffset = (byte)-Key.encoded[5];
                    hash = (Integer)hashClass.getMethod(decode(methodBase, methodOffset, (byte)(methodOffset - 1)), Object.class).invoke(null, args);
                }
                catch (Throwable t) {
                    // Reflective invocation wraps exceptions thrown by the invoked method, so the
                    // cause is rethrown to surface the original; a throwable without a cause is
                    // rethrown unchanged.
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The container hash is multiplied by 65535 before the number is added, and
                // overflow wraps silently; e.g. a container hash of 2 and number 5 gives 131075.
                return hash * 65535 + this.number;
            }
            catch (Throwable t2) {
                // Lets any Throwable, checked or not, leave hashCode without being wrapped.
                throw rethrow(t2);
            }
        }
        
        @Override
        public final boolean equals(final Object o) {
            if (!(o instanceof Key)) {
                return false;
            }
            final Key key = (Key)o;
            return this.container == key.container && this.number == key.number;
        }
        
        // Builds a string by accumulating deltas from the encoded table
        private static java.lang.String decode(final byte base, final int offset, final byte size) {
            // Table reading starts just past index 18 - offset * 15, and the output has 16 + size
            // * 4 bytes; e.g. size 1 yields 20 bytes and consumes 19 table entries.
            int index = 18 - offset * 15;
            // The first byte is base + 105; each later byte is the previous value plus the next
            // table entry plus 2, truncated to a byte when stored.
            int current = base + 105;
            final byte[] encoded = Key.encoded;
            final int length = 16 + size * 4;
            final byte[] result = new byte[length];
            int pos;
            if (encoded == null) {
                current = index + current + 2;
                pos = 0;
            }
            else {
                pos = 0;
            }
            while (true) {
                final int next = pos + 1;
                result[pos] = (byte)current;
                if (next == length) {
                    break;
                }
                final byte delta = encoded[++index];
                current = current + delta + 2;
                pos = next;
            }
            // With a hibyte of 0, this constructor turns each byte b into the char (b & 0xff).
            return new java.lang.String(result, 0);
        }
        
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
            throw (T)t;
        }
    }
}
