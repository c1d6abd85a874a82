/*
 * Reacts to a sync result code by showing a toast, hiding a loading dialog or scheduling follow-up
 * work. Result -1 stores the title on the host, then either logs a requestDocSync event and starts
 * onGenericMotionEvent with three extras when requestSync is set, or hides any shown dialog and
 * toasts. Result 0 only toasts, result 1 posts a DelayedSyncRunnable on the main thread, and any
 * other code does nothing.
 */
package o;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewConfiguration;

public final class DocSyncCallback implements SyncResultNotifier.Listener {
    private SyncHost host;
    private java.lang.String title;
    private boolean requestSync;

    /**
     * Any Throwable, including the checked ClassNotFoundException from Class.forName, is rethrown
     * unchanged through sneakyThrow.
     */
    @Override
    public final void onResult(int result) {
        try {
            SyncHost host = this.host;
            java.lang.String deviceAddress = this.title;

            boolean fromEge = this.requestSync;
            switch (result) {
                case -1: {
                    // The title is stored before either branch, so it changes even when the host
                    // context turns out to be null.
                    host.currentTitle = deviceAddress;
                    if (fromEge) {
                        UiHelper.showToast(host.getHostContext(), 2131820792, 0);
                        UiHelper.logEvent(true, SyncHost.decodeString(new char[]{}, 19 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), "requestDocSync");
                        // Without a context no intent can be built, so the method returns after
                        // the toast and the log.
                        if (host.getHostContext() != null) {
                            Intent intent = new Intent(host.getHostContext(), Class.forName("o.onGenericMotionEvent"));
                            char[] charKey = new char[0];
                            float complexToFloat = TypedValue.complexToFloat(0);
                            intent.putExtra(SyncHost.decodeString(charKey, 13 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), 11);
                            char[] charKey2 = new char[0];
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            intent.putExtra(SyncHost.decodeString(charKey2, Long.compare(elapsedRealtime, 0L) + 24).intern(), true);
                            char[] charKey3 = new char[0];
                            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                            intent.putExtra(SyncHost.decodeString(charKey3, 29 - Long.compare(threadTimeMillis, -1L)).intern(), true);
                            onGenericMotionEvent.start(host.getHostContext(), intent);
                            return;
                        }
                        return;
                    }
                    if (BaseDialogFragment.isDialogShowing()) {
                        host.hideLoading();
                    }
                    UiHelper.showToast(host.getHostContext(), 2131821664, 0);
                    return;
                }
                case 0:
                    UiHelper.showToast(host.getHostContext(), 2131821258, 0);
                    return;
                case 1: {

                    // The delay is 0 ms unless a dialog was showing; with a dialog shown,
                    // hideLoading runs and the runnable fires about 500 ms later.
                    Number delDelay = 0L;
                    if (BaseDialogFragment.isDialogShowing()) {
                        host.hideLoading();
                        delDelay = 500L;
                    }
                    // Posting through a main-looper Handler runs DelayedSyncRunnable on the UI
                    // thread whichever thread delivered the result.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new DelayedSyncRunnable(host), delDelay.longValue());
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public DocSyncCallback(SyncHost host, java.lang.String title, boolean requestSync) {
        this.host = host;
        this.title = title;
        this.requestSync = requestSync;
    }

    // Rethrows checked exceptions (such as from Class.forName) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is and the declared
        // RuntimeException is never returned.
        throw (T) thrown;
    }
}
