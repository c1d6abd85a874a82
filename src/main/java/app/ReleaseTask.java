/*
 * Resets the owner with the stored timeout and true, then sends the owner's client a request
 * holding a new empty AtomicReference.
 */
package app;

import java.util.concurrent.atomic.AtomicReference;

public final class ReleaseTask implements Runnable {
    private final SessionManager owner;
    private final long timeoutMs;

    public ReleaseTask(SessionManager owner, long timeoutMs) {
        this.owner = owner;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void run() {
        owner.reset(timeoutMs, true);
        owner.getClient().request(new AtomicReference<>());
    }
}
