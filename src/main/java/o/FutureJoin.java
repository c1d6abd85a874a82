/*
 * Resolves one future from a list of surface futures. attachCompleter gives each input a listener
 * that stores its outcome in the matching slot and counts down, and the listener that brings the
 * count to zero cancels the timer and completes with the list. A timer scheduled first fails the
 * completer with a TimeoutException if the count has not reached zero by then.
 */
package o;

import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Waits for every surface of a list (o.SurfaceTasks.collectSurfaces): completes with the surfaces
 * in their order, a failed one as null (dropped when removeNull is set), or fails when they are not
 * all there after the timeout.
 */
final class FutureJoin implements FutureAdapter.Resolver {
    private final List<PendingResult<Surface>> futures;
    private final ScheduledExecutorService scheduler;
    private final Executor executor;
    private final long timeout;
    private final boolean removeNull;

    FutureJoin(List<PendingResult<Surface>> futures, ScheduledExecutorService scheduler, Executor executor,
            long timeout, boolean removeNull) {
        this.futures = futures;
        this.scheduler = scheduler;
        this.executor = executor;
        this.timeout = timeout;
        this.removeNull = removeNull;
    }

    @Override
    public Object attachCompleter(final FutureAdapter.Completer completer) {
        // One slot per input future, so the result keeps the inputs' order whatever order they
        // finish in.
        final Surface[] surfaces = new Surface[futures.size()];
        // Decremented once by each listener; the atomic count lets exactly one listener see zero
        // and complete.
        final AtomicInteger left = new AtomicInteger(futures.size());
        final ScheduledFuture<?> timer = scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                // Once this has failed the completer, a later set is ignored, because the
                // completer keeps the first outcome.
                completer.setException(new TimeoutException("surfaces not ready within " + timeout + " ms"));
            }
        }, timeout, TimeUnit.MILLISECONDS);
        // With no inputs no listener would ever run, so the empty list is completed at once and
        // the loop below does nothing.
        if (futures.isEmpty()) {
            timer.cancel(false);
            completer.set(new ArrayList<Surface>());
        }
        for (int i = 0; i < futures.size(); i++) {
            final int index = i;
            final PendingResult<Surface> future = futures.get(i);
            future.addListener(new Runnable() {
                @Override
                public void run() {
                    try {
                        surfaces[index] = future.get();
                    } catch (Exception e) {
                        // A failed or cancelled input counts as done and leaves a null in its slot
                        // instead of failing the whole list.
                        surfaces[index] = null;
                    }
                    if (left.decrementAndGet() == 0) {
                        timer.cancel(false);
                        List<Surface> list = new ArrayList<>(Arrays.asList(surfaces));
                        if (removeNull) {
                            // Removes every null, so with two of five surfaces failed the list
                            // holds three.
                            list.removeAll(java.util.Collections.singleton(null));
                        }
                        completer.set(list);
                    }
                }
            }, executor);
        }
        return "surface list";
    }
}
