package o;

import java.util.LinkedHashMap;

/** A message's map field (o.TransactionResponseHelper): a map in insertion order that can be made immutable. */
public final class MessageMap<K, V> extends LinkedHashMap<K, V> {
    private static final MessageMap<?, ?> EMPTY = new MessageMap<>();

    static {
        EMPTY.makeImmutable();
    }

    private boolean mutable = true;

    @SuppressWarnings("unchecked")
    public static <K, V> MessageMap<K, V> empty() {
        return (MessageMap<K, V>) EMPTY;
    }

    public boolean isMutable() {
        return mutable;
    }

    public void makeImmutable() {
        mutable = false;
    }

    /** A mutable copy with the same entries. */
    public MessageMap<K, V> mutableCopy() {
        MessageMap<K, V> copy = new MessageMap<>();
        copy.putAll(this);
        return copy;
    }

    /** Adds the other map's entries; an immutable map takes none. */
    public void mergeFrom(MessageMap<K, V> other) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (!other.isEmpty()) {
            putAll(other);
        }
    }
}
