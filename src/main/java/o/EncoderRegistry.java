/*
 * Registry pairing data classes with encoders, where both registering and looking up hold the
 * registry's own monitor.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EncoderRegistry {
    private final List<Entry<?>> encoders = new ArrayList();

    /**
     * Returns the first registered entry whose class equals the requested class or is a supertype
     * of it, so registration order decides: with Object registered before String, a lookup for
     * String yields the Object encoder. Returns null when nothing matches.
     */
    public final <T> Encoder<T> getEncoder(Class<T> cls) {
        Encoder<T> encoder;
        synchronized (this) {
            Iterator<Entry<?>> it = this.encoders.iterator();
            while (true) {
                if (!it.hasNext()) {
                    encoder = null;
                    break;
                }
                Entry<?> next = it.next();
                if (next.dataClass.isAssignableFrom(cls)) {
                    encoder = (Encoder<T>) next.encoder;
                    break;
                }
            }
        }
        return encoder;
    }

    public final <T> void register(Class<T> cls, Encoder<T> encoder) {
        synchronized (this) {
            this.encoders.add(new Entry<>(cls, encoder));
        }
    }

    static final class Entry<T> {
        final Class<T> dataClass;
        final Encoder<T> encoder;

        Entry(Class<T> cls, Encoder<T> encoder) {
            this.dataClass = cls;
            this.encoder = encoder;
        }
    }
}
