package app;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A session whose release (ReleaseTask) resets it and then asks its client again.
 */
public interface SessionManager {
    void reset(long timeoutMs, boolean force);

    Client getClient();

    interface Client {
        void request(AtomicReference<?> result);
    }
}
