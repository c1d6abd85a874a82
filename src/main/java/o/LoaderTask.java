package o;

import java.util.concurrent.Future;

/** A load running in the background: its future, which a cancel stops. */
public final class LoaderTask {
    public Future<?> future;
}
