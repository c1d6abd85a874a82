package o;

import android.os.Handler;
import android.os.Looper;

/**
 * Waits off the main thread until o.SignatureRequestFragment has its host screen (up to ten seconds),
 * then does its task there: task 1 opens the signature dialog of the given kind.
 */
final class FragmentTask implements Runnable {
    private static final long WAIT_MS = 10000L;
    private static final long STEP_MS = 100L;
    private final SignatureRequestFragment fragment;
    private final int task;
    private final int kind;

    FragmentTask(SignatureRequestFragment fragment, int task, int kind) {
        this.fragment = fragment;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        long end = System.currentTimeMillis() + WAIT_MS;
        try {
            while (fragment.getHostActivity() == null && System.currentTimeMillis() < end) {
                Thread.sleep(STEP_MS);
            }
        } catch (InterruptedException e) {
            return;
        }
        if (task == 1 && fragment.getHostActivity() != null) {
            new Handler(Looper.getMainLooper()).post(() -> fragment.openSignatureDialog(kind));
        }
    }
}
