/*
 * An immutable set holding exactly one element; contains, iteration, list view, copying, hashing
 * and text all defer to that element. The hash is computed lazily and cached, with 0 meaning not
 * yet computed.
 */
package o;

import java.util.Iterator;

final class SingletonSet<E> extends DejavooTransactionRequest$FrequencyType<E> {
    private final transient E element;
    private transient int hash;

    SingletonSet(E element) {
        this.element = java.util.Objects.requireNonNull(element);
    }

    /**
     * This constructor skips the null check and trusts the given hash, which should equal
     * element.hashCode() for hashCode to match the one-argument form.
     */
    SingletonSet(E element, int hash) {
        this.element = element;
        this.hash = hash;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final app.UnmodifiableIterator<E> elementIterator() {
        return new DejavooTransactionRequest$ReceiptType(this.element);
    }

    @Override
    final java.util.List<E> asList() {
        return java.util.Collections.singletonList(this.element);
    }

    /**
     * Writes the element into slot i and returns the next free index: i=3 fills slot 3 and returns
     * 4.
     */
    @Override
    final int copyInto(Object[] objArr, int i) {
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final int hashCode() {
        int i = this.hash;
        // Since 0 means not cached, an element whose hash is 0 is rehashed on every call, giving
        // the same result each time.
        if (i != 0) {
            return i;
        }
        i = this.element.hashCode();
        this.hash = i;
        return i;
    }

    @Override
    final boolean isPartial() {
        return false;
    }

    @Override
    final boolean hasCachedHash() {
        // Stays false until hashCode has stored a non-zero hash or one was passed to the
        // constructor.
        return this.hash != 0;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final Iterator iterator() {
        return elementIterator();
    }

    @Override
    public final java.lang.String toString() {
        java.lang.String obj = this.element.toString();
        // The capacity is the text length plus the two brackets, so element "a" prints as "[a]".
        return new StringBuilder(java.lang.String.valueOf(obj).length() + 2).append('[').append(obj).append(']').toString();
    }
}
