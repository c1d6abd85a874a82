/*
 * Collects helpers around PendingSurface: one waits on all their surface futures with a timeout,
 * another acquires a list of them all-or-nothing, and a nested task releases a preview surface and
 * clears the holder state tied to it. Instances are Runnables that hand their work to a Worker,
 * and a separate string helper merges two strings.
 */
package o;

import android.view.Surface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class SurfaceTasks implements Runnable {
    public Worker worker;

    /**
     * The futures keep the collection's order and are joined by FutureJoin with the given timeout,
     * then wrapped as a PendingResult.
     */
    public static PendingResult<List<Surface>> collectSurfaces(Collection<PendingSurface> collection, long timeout, Executor executor, ScheduledExecutorService scheduledExecutorService) {
        ArrayList arrayList = new ArrayList();
        for (PendingSurface surface : collection) {
            arrayList.add(surface.surfaceFuture());
        }
        return FutureAdapter.create(new FutureJoin(arrayList, scheduledExecutorService, executor, timeout, false));
    }

    // Acquires every surface; if one fails, the ones already acquired are released again.
    public static void acquireAll(List<PendingSurface> list) throws PendingSurface.ClosedException {
        if (!list.isEmpty()) {
            int i = 0;
            try {
                while (i < list.size()) {
                    list.get(i).acquire();
                    i++;
                }
            } catch (PendingSurface.ClosedException e) {
                // Steps back past the surface that failed, since it was not acquired. With three
                // surfaces and the third failing, indices 1 and 0 are released, newest first.
                i--;
                while (i >= 0) {
                    list.get(i).release();
                    i--;
                }
                throw e;
            }
        }
    }

    /** Releases the preview's surface once the request is done with it, and drops the request it served. */
    public static final class ReleaseSurfaceTask implements Runnable {
        private final TextureSurfaceHolder holder;
        private final Surface surface;
        private final PendingResult<SurfaceRequest.Result> future;
        private final SurfaceRequest request;

        public ReleaseSurfaceTask(TextureSurfaceHolder holder, Surface surface, PendingResult<SurfaceRequest.Result> future, SurfaceRequest request) {
            this.holder = holder;
            this.surface = surface;
            this.future = future;
            this.request = request;
        }

        @Override
        public void run() {
            this.surface.release();
            // These fields are cleared only if they still refer to this future and request, so a
            // newer request set on the holder in the meantime is kept.
            if (this.holder.surfaceFuture == this.future) {
                this.holder.surfaceFuture = null;
            }
            if (this.holder.surfaceRequest == this.request) {
                this.holder.surfaceRequest = null;
            }
            SurfaceNotInUseListener listener = this.holder.completer;
            if (listener != null) {
                listener.onSurfaceNotInUse();
                // Nulling the completer makes the not-in-use notice fire at most once.
                this.holder.completer = null;
            }
        }
    }

    public SurfaceTasks(Worker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        this.worker.doWork();
    }

    /**
     * This constructor leaves worker null, so worker must be assigned before run is called.
     */
    public SurfaceTasks() {
    }

    // Merges two strings character by character; the first may be one character longer.
    public static java.lang.String interleave(java.lang.String str, java.lang.String str2) {
        int length = str.length() - str2.length();
        // Example: "abc" and "de" give "adbec"; "ab" and "abc" throws because the second string is
        // longer.
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }
}
