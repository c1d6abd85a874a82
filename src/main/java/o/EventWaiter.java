/*
 * Logs an analytics event and blocks the sending thread until an "_ae" event comes back or the
 * wait times out. sendEvent sets up a one-count latch that onEvent releases. The lock lets only
 * one send wait at a time.
 */
package o;

import app.AnalyticsHolder;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class EventWaiter implements EventReceiver, EventSender {
    private final Object lock = new Object();

    private final AnalyticsHolder printer;
    /**
     * Always 500, but the wait uses the given unit, so MILLISECONDS gives 500 ms and SECONDS gives
     * 500 s.
     */
    private final int timeoutMillis;
    private final TimeUnit unit;

    private CountDownLatch latch;

    public EventWaiter(AnalyticsHolder printer, TimeUnit unit) {
        this.printer = printer;
        this.timeoutMillis = 500;
        this.unit = unit;
    }

    @Override
    public void sendEvent(java.lang.String origin, Bundle params) {
        synchronized (lock) {
            EventLog.get();
            // The latch is created before logging so that an "_ae" arriving during logEvent is not
            // missed.
            latch = new CountDownLatch(1);
            printer.analytics.logEvent("clx", origin, params);

            EventLog.get();
            try {
                boolean success = latch.await(timeoutMillis, unit);     //等一会儿再接收
                if (success) {
                    EventLog.get();
                } else {
                    EventLog.get();
                }
            } catch (InterruptedException e) {
                EventLog.get();
                // Restores the interrupt flag so callers can still see the interruption.
                Thread.currentThread().interrupt();
            }
            // Clearing the latch makes later onEvent calls return early.
            latch = null;
        }
    }

    //发送事件后，收到 "_ae" 事件时会执行 onEvent 释放等待，否则最多等待 500ms 直到超时，然后设 latch = null
    @Override
    public void onEvent(java.lang.String origin, Bundle params) {
        // The field is read once into a local, so a reset to null after the check cannot break
        // countDown.
        CountDownLatch latch = this.latch;
        if (latch == null) {
            // no need to wait for a non-existing event
            return;
        }

        if (("_ae".equals(origin)))
            latch.countDown();
    }
}
