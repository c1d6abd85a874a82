/*
 * Abstract base for one HTTP exchange, generic over a context type C, a request type P and a
 * result type R. Subclasses supply open to create the connection, prepare to set it up, and parse
 * to build the result. The hooks process, onConnected, reset, onSignature and finish are optional,
 * and their defaults do nothing or pass the response through. The public fields hold the live
 * connection, its input stream, the current chunk and the transfer counters, and they are shared
 * with the code that drives the request.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.security.InvalidKeyException;

public abstract class BaseRequest<C, P, R> {
    public HttpURLConnection connection;
    public Chunk currentChunk;
    public InputStream inputStream;
    public ProtocolLayer protocolLayer;
    ReaderException requestException;
    public boolean pending;
    public long byteCount;
    public HostPreference mode;
    public Long timestamp;
    private Long contentLength;
    Transport transport;
    Scheduler scheduler;
    EndpointScope priority;
    boolean writing;
    private java.lang.String contentType;
    private RequestMetadata metadata;
    private boolean cancelled;
    private java.lang.String encoding;

    /**
     * Leaves transport, scheduler, priority and mode null. Only the two-argument constructor sets
     * them, and it starts both priority and mode at PRIMARY_ONLY.
     */
    protected BaseRequest() {
        this.contentLength = null;
        this.timestamp = null;
        this.contentType = null;
        this.metadata = null;
        this.cancelled = false;
        this.encoding = null;
        this.byteCount = 0L;
        this.writing = false;
    }

    public BaseRequest(Transport transport, Scheduler scheduler) {
        this.contentLength = null;
        this.timestamp = null;
        this.contentType = null;
        this.metadata = null;
        this.cancelled = false;
        this.encoding = null;
        this.byteCount = 0L;
        this.writing = false;
        this.transport = transport;
        this.scheduler = scheduler;
        this.priority = EndpointScope.PRIMARY_ONLY;
        this.mode = HostPreference.PRIMARY_ONLY;
    }

    public final Long getContentLength() {
        return this.contentLength;
    }

    public final java.lang.String getContentType() {
        return this.contentType;
    }

    public final java.lang.String getEncoding() {
        return this.encoding;
    }

    public final RequestMetadata getMetadata() {
        return this.metadata;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    public abstract R parse(final P p0, final C p1);

    /**
     * Starts a fresh chunk. The new Chunk becomes currentChunk and is appended to the buffer's
     * list while holding the buffer's monitor, so the append is serialized with other code that
     * locks the same buffer. The stored exception and the pending and writing flags are then
     * cleared for the new chunk.
     */
    protected final void addChunk(final ChunkBuffer buffer) {
        final Chunk chunk = this.currentChunk = new Chunk();
        synchronized (buffer) {
            buffer.chunks.add(chunk);
        }
        this.requestException = null;
        this.pending = false;
        this.writing = false;
    }

    public abstract void prepare(final HttpURLConnection p0, final C p1, final ChunkBuffer p2) throws InvalidKeyException;

    public void reset() {
    }

    public final void setContentLength(final Long contentLength) {
        this.contentLength = contentLength;
    }

    public final void setContentType(final java.lang.String contentType) {
        this.contentType = contentType;
    }

    public final void setEncoding(final java.lang.String encoding) {
        this.encoding = encoding;
    }

    public final void setMetadata(final RequestMetadata metadata) {
        this.metadata = metadata;
    }

    public void onSignature(final SignatureImage signature) {
    }

    /**
     * Only records the request as cancelled, and nothing in this class reads the flag except
     * isCancelled.
     */
    public final void cancel() {
        this.cancelled = true;
    }

    /**
     * Returns null when there is no connection, when there is no error stream, or when
     * TrackData.parse throws, because any exception is swallowed.
     */
    public final ErrorResponse getErrorResponse() {
        try {
            if (this.connection != null && this.connection.getErrorStream() != null) {
                return TrackData.parse(this.connection.getErrorStream());
            }
        }
        catch (Exception ex) {
        }
        return null;
    }

    /**
     * The default passes the response through unchanged.
     */
    public R process(final HttpURLConnection connection, final P request, final ChunkBuffer buffer, final R response) {
        return response;
    }

    public void onConnected(final HttpURLConnection connection, final P request, final ChunkBuffer buffer) {
    }

    public abstract HttpURLConnection open(final P p0, final ChunkBuffer p1) throws IOException, URISyntaxException, ReaderException;

    public void finish() throws IOException {
    }
}
