/*
 * Iterable that stores a request yielding ResultSegment values of entities, together with a
 * client, parent, retry policy factory and chunk buffer. Each iterator() call builds a new
 * LazySegmentedIterator from those same five stored values.
 */
package o;

import java.util.Iterator;

public final class SM2KeyPair<CLIENT_TYPE, PARENT_TYPE, ENTITY_TYPE> implements Iterable<ENTITY_TYPE> {
    private final RetryPolicyFactory factory;
    private final ChunkBuffer selector;
    private final PARENT_TYPE parent;
    private final BaseRequest<CLIENT_TYPE, PARENT_TYPE, ResultSegment<ENTITY_TYPE>> source;
    private final CLIENT_TYPE client;

    public SM2KeyPair(BaseRequest<CLIENT_TYPE, PARENT_TYPE, ResultSegment<ENTITY_TYPE>> source, CLIENT_TYPE client, PARENT_TYPE parent, RetryPolicyFactory input, ChunkBuffer selector) {
        this.source = source;
        this.parent = parent;
        this.selector = selector;
        this.factory = input;
        this.client = client;
    }

    @Override
    public final Iterator<ENTITY_TYPE> iterator() {
        return new LazySegmentedIterator<>(this.source, this.client, this.parent, this.factory, this.selector);
    }
}
