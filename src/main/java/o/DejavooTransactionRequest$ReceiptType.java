package o;

import java.util.NoSuchElementException;

/** An iterator over one element (Guava's singleton iterator), as o.SingletonSet hands it out. */
final class DejavooTransactionRequest$ReceiptType<E> extends app.UnmodifiableIterator<E> {
    private final E element;
    private boolean done;

    DejavooTransactionRequest$ReceiptType(E element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public E next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }
}
