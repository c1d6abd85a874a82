package o;

import android.util.Pair;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The measurement core's stored values: the stored pair (value, tag) that o.AppLogger shows beside its lines,
 * and the record of the error and warning lines the logger hands on (o.LogTask).
 */
final class MeasurementStore {
    /** The pair stored before any other is set: the logger shows no tag for it. */
    static final Pair<String, Long> DEFAULT_PAIR = new Pair<>("", 0L);

    final AtomicReference<Pair<String, Long>> storedPair = new AtomicReference<>(DEFAULT_PAIR);
    private volatile String lastError;

    /** Keeps the latest error or warning line. */
    void recordError(String line) {
        lastError = line;
    }

    String getLastError() {
        return lastError;
    }
}
