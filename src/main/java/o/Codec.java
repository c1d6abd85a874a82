package o;

/** A Crashlytics report with the id of the session it came from. */
final class Codec {
    private final Zone zone;
    private final String id;

    Codec(Zone report, String sessionId) {
        this.zone = report;
        this.id = sessionId;
    }

    final Zone getZone() {
        return zone;
    }

    final String id() {
        return id;
    }
}
