/*
 * Weak map key for a throwable, compared by the identity of its referent rather than by
 * Throwable.equals, and enqueued on the given queue once the throwable is collected.
 */
package o;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak key on a throwable for WeakThrowableListMap: equal when both refer to the same throwable. */
final class WeakThrowableKey extends WeakReference<Throwable> {
    private final int hash;

    WeakThrowableKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        // Kept at construction so the hash survives the referent being cleared.
        this.hash = System.identityHashCode(referent);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        if (this == other) {
            return true;
        }
        WeakThrowableKey key = (WeakThrowableKey) other;
        // Once both referents are cleared, get() gives null for each, so equal hashes alone
        // decide.
        return hash == key.hash && get() == key.get();
    }
}
