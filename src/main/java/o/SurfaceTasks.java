package o;

import android.view.Surface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class SurfaceTasks implements Runnable {
    public Worker worker;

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
                i--;
                while (i >= 0) {
                    list.get(i).release();
                    i--;
                }
                throw e;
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

    public SurfaceTasks() {
    }

    // Merges two strings character by character; the first may be one character longer.
    public static java.lang.String interleave(java.lang.String str, java.lang.String str2) {
        int length = str.length() - str2.length();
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
