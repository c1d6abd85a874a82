package o;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the items of a paged listing (Azure storage LazySegmentedIterator): it runs the request for
 * the next page when the items of the current one are used up and the listing has more.
 */
final class LazySegmentedIterator<C, P, E> implements Iterator<E> {
    private final BaseRequest<C, P, ResultSegment<E>> request;
    private final C client;
    private final P parent;
    private final RetryPolicyFactory retryPolicy;
    private final ChunkBuffer context;
    private ResultSegment<E> segment;
    private Iterator<E> items;

    LazySegmentedIterator(BaseRequest<C, P, ResultSegment<E>> request, C client, P parent, RetryPolicyFactory retryPolicy, ChunkBuffer context) {
        this.request = request;
        this.client = client;
        this.parent = parent;
        this.retryPolicy = retryPolicy;
        this.context = context;
    }

    @Override
    public boolean hasNext() {
        while (segment == null || (!items.hasNext() && segment.hasMoreResults())) {
            segment = fetch();
            items = segment.results.iterator();
        }
        return items.hasNext();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /** One try of the request: open, sign, read and parse the answer (Azure ExecutionEngine, without retries). */
    private ResultSegment<E> fetch() {
        request.addChunk(context);
        try {
            HttpURLConnection connection = request.open(parent, context);
            request.connection = connection;
            request.prepare(connection, client, context);
            request.onConnected(connection, parent, context);
            ResultSegment<E> result = request.parse(parent, client);
            result = request.process(connection, parent, context, result);
            request.finish();
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
