package app;

import android.os.Looper;

/** The looper that listeners are called on: the given one, else the calling thread's. */
final class LooperHelper {
    private LooperHelper() {
    }

    static Looper resolve(Looper looper) {
        return looper != null ? looper : Looper.myLooper();
    }
}
