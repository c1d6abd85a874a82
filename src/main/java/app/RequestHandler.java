package app;

/** Handles a capture request for app.ShapePathProvider.Transformer, telling its listener. */
public interface RequestHandler {
    AsyncResult handle(Listener listener, Request request);

    /** Told of the handled request (no member is called). */
    interface Listener {
    }
}
