/*
 * Decides when the next request may be sent, based on the HTTP status codes recorded before it. A
 * status in 200–299, 401 or 404 clears the failure count. Any other status adds a failure and sets
 * a retry time. canRequest allows a request while no failure is counted, or once that retry time
 * has passed. All state is read and written under the instance lock.
 */
package o;

import java.util.concurrent.TimeUnit;

final class BackoffPolicy {
    private static final long DEFAULT_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    private static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    private final TimeUtils clock = TimeUtils.getInstance();
    private int failureCount;
    private long nextRequestTime;

    public final void recordStatus(int status) {
        synchronized (this) {
            if (isFinalStatus(status)) {
                synchronized (this) {
                    this.failureCount = 0;
                }
                return;
            }
            this.failureCount++;
            long backoffMillis = backoffMillis(status);
            this.nextRequestTime = this.clock.timeSource.currentTimeMillis() + backoffMillis;
        }
    }

    private long backoffMillis(int status) {
        synchronized (this) {
            if (status == 429 || (status >= 500 && status < 600)) {
                // For 429 and 5xx the wait grows with the failure count and is capped at 30
                // minutes: after three failures it is 2^3 = 8 ms plus
                // TimeUtils.randomDelayMillis().
                return (long) Math.min(Math.pow(2.0d, (double) this.failureCount) + TimeUtils.randomDelayMillis(), (double) MAX_BACKOFF_MILLIS);
            }
            // Any other non-final status, such as 403, waits a full 24 hours.
            return DEFAULT_DELAY_MILLIS;
        }
    }

    public final boolean canRequest() {
        boolean allowed;
        synchronized (this) {
            allowed = this.failureCount == 0 || this.clock.timeSource.currentTimeMillis() > this.nextRequestTime;
        }
        return allowed;
    }

    private static boolean isFinalStatus(int status) {
        return (status >= 200 && status < 300) || status == 401 || status == 404;
    }
}
