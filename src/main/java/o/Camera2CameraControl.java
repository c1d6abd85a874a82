/*
 * Collects capture request options under a lock and returns futures whose completers are passed to
 * updateCompleter. Each new completer replaces the stored one, and the replaced completer is
 * failed with CanceledException. When isActive is set, a SessionUpdateTask is posted to the
 * CameraControlImpl executor; otherwise updatePending stays true. snapshot copies the builder into
 * an immutable CaptureRequestOptions, tagged with the current completer's hash. A static helper
 * also counts CPU cores from sysfs.
 */
package o;

import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class Camera2CameraControl extends ExecutorHost {
    /**
     * While false, updateCompleter only records the completer and leaves updatePending set.
     */
    public boolean isActive = false;
    public FutureAdapter.Completer completer;
    public final CameraControlImpl configProvider;
    /**
     * Guards builder, which applyOptions, resetOptions and snapshot read or replace.
     */
    public final Object lock = new Object();
    public CaptureRequestOptions.Builder builder =
            new CaptureRequestOptions.Builder();
    public boolean updatePending = false;
    public final CameraControlImpl.Callback writeCallback = new CaptureResultListener(this);

    public Camera2CameraControl(CameraControlImpl controlImpl, Executor executor) {
        super(executor);
        configProvider = controlImpl;
    }

    /** Takes the completer of an options change on the executor (ExecutorProvider.Factory's task). */
    @Override
    public void update(FutureAdapter.Completer completer) {
        updateCompleter(completer);
    }

    // Counts the cpuN entries under sysfs; never less than one.
    static int getCoreCount() {
        File[] list;
        // The returned previous policy is restored in the finally block, even when listing fails.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        try {
            File file = new File("/sys/devices/system/cpu/");
            // matches() requires the whole name to fit, so cpu0 and cpu12 count but cpufreq and
            // cpuidle do not.
            final Pattern compile = Pattern.compile("cpu[0-9]+");
            list = file.listFiles(new FilenameFilter() {
                @Override
                public final boolean accept(File file, java.lang.String str) {
                    return compile.matcher(str).matches();
                }
            });
        } catch (Throwable th) {
            if (Log.isLoggable("GlideRuntimeCompat", 6)) {
                Log.e("GlideRuntimeCompat", "Failed to calculate accurate cpu count", th);
            }
            list = null;
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        // Eight entries cpu0 to cpu7 give 8, while a null listing or a caught exception gives 1.
        return Math.max(1, list != null ? list.length : 0);
    }

    public void updateCompleter(FutureAdapter.Completer cancelSignal) {
        FutureAdapter.Completer cancelSignal2;
        this.updatePending = true;
        FutureAdapter.Completer cancelSignal3 = this.completer;
        if (cancelSignal3 != null) {
            cancelSignal2 = cancelSignal3;
        } else {
            cancelSignal2 = null;
        }
        this.completer = cancelSignal;
        if (this.isActive) {
            CameraControlImpl controlImpl = this.configProvider;
            controlImpl.executor.execute(new SessionUpdateTask(controlImpl));
            // Cleared only after a session update has actually been posted.
            this.updatePending = false;
        }
        if (cancelSignal2 != null) {
            // The old completer is failed after the new one is stored, so each outstanding request
            // is resolved either by the session update or by this cancellation.
            cancelSignal2.setException(new CameraControlErrors.CanceledException("Camera2CameraControl was updated with new options."));
        }
    }

    public final ListenableFuture<Void> applyOptions(CaptureRequestOptions setweightsum) {
        synchronized (this.lock) {
            for (ConfigOption next : (Set<ConfigOption>) setweightsum.listOptions()) {
                // Merges the options: a key already present is overwritten, and keys not in
                // setweightsum are kept.
                this.builder.options.put(next, setweightsum.retrieveOption(next));
            }
        }
        return CameraFutures.wrapFuture(
                FutureAdapter.create(new ExecutorProvider.Factory(this)));
    }

    public final ListenableFuture<Void> resetOptions() {
        synchronized (this.lock) {
            // Drops every option set so far, rather than removing keys one by one.
            this.builder = new CaptureRequestOptions.Builder();
        }
        return CameraFutures
                .wrapFuture(FutureAdapter.create(new TransportEventsNameProvider.Listener(this)));
    }

    public final CaptureRequestOptions snapshot() {
        CaptureRequestOptions snapshot;
        synchronized (this.lock) {
            if (this.completer != null) {
                // The tag is written into the builder itself, so it also stays in later snapshots
                // until the builder is replaced.
                this.builder.options.put(
                        CaptureRequestOptions.TAG_OPTION, Integer.valueOf(this.completer.hashCode()));
            }
            CaptureRequestOptions.Builder current = this.builder;
            snapshot = new CaptureRequestOptions(ImmutableOptions.from(current.options));
        }
        return snapshot;
    }

}
