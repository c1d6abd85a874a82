/*
 * Walks a list of interceptors one at a time: each proceed call builds a new chain positioned one
 * step further and hands it to the interceptor at the current index, which may call proceed on
 * that chain to go deeper. The request, stream allocation, codec and connection travel with each
 * chain, so an interceptor can swap any of them for the ones after it. The last interceptor has to
 * return a response without proceeding.
 */
package o;

import java.io.IOException;
import java.util.List;

/** Runs the interceptors in order: each proceed hands the request to the next one. */
public final class RealInterceptorChain implements Interceptor.Chain {
    private final List<Interceptor> interceptors;
    private final int index;
    public final ChartValue request;
    public final StreamAllocation streamAllocation;
    public final Object codec;
    public final Object connection;

    public RealInterceptorChain(List<Interceptor> interceptors, StreamAllocation streamAllocation, Object codec,
            Object connection, int index, ChartValue request) {
        this.interceptors = interceptors;
        this.streamAllocation = streamAllocation;
        this.codec = codec;
        this.connection = connection;
        this.index = index;
        this.request = request;
    }

    @Override
    public ChartValue request() {
        return request;
    }

    @Override
    public Response proceed(ChartValue request) throws IOException {
        return proceed(request, streamAllocation, codec, connection);
    }

    public Response proceed(ChartValue request, StreamAllocation streamAllocation, Object codec, Object connection)
            throws IOException {
        // Reaching this with index equal to the list size means the last interceptor proceeded
        // instead of answering.
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }
        RealInterceptorChain next = new RealInterceptorChain(interceptors, streamAllocation, codec, connection, index + 1,
                request);
        Response response = interceptors.get(index).intercept(next);
        // A null response becomes an exception naming the interceptor that produced it.
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptors.get(index) + " returned null");
        }
        return response;
    }
}
