package o;

import java.util.ArrayList;
import java.util.List;

/** Crashlytics' store of finished reports waiting to be sent (o.FlashController reads it). */
final class AppLogs {
    private final List<Codec> reports = new ArrayList<>();

    /** Sending is off: every stored report is dropped. */
    final void prepare() {
        reports.clear();
    }

    final List<Codec> getCodecs() {
        return new ArrayList<>(reports);
    }

    /** Drops the report of the given session. */
    final void remove(String id) {
        for (int i = reports.size() - 1; i >= 0; i--) {
            if (reports.get(i).id().equals(id)) {
                reports.remove(i);
            }
        }
    }
}
