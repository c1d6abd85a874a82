package app;

import o.Futures;

/** Marks the preview as streaming once its frame came (app.CameraStreamStateObserver). */
final class MarkStreamingFunction implements Futures.Function<Void, Void> {
    private final CameraStreamStateObserver observer;

    MarkStreamingFunction(CameraStreamStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public Void apply(Void input) {
        return observer.markStreaming();
    }
}
