package o;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A repeated field of a protobuf-lite message (ProtobufList): changeable until its message is
 * built, then read only (read() says whether it may still be changed).
 */
public final class ProtobufArrayList<E> extends ArrayList<E> {
    private boolean modifiable = true;

    ProtobufArrayList() {
    }

    ProtobufArrayList(Collection<? extends E> items) {
        super(items);
    }

    /** Whether the list may still be changed (isModifiable). */
    public boolean read() {
        return modifiable;
    }

    void makeImmutable() {
        modifiable = false;
    }

    private void ensureIsMutable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return super.set(index, element);
    }

    @Override
    public boolean add(E element) {
        ensureIsMutable();
        return super.add(element);
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        super.add(index, element);
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        return super.remove(index);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        super.clear();
    }
}
