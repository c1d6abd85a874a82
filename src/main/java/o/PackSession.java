package o;

/** One download session of an asset pack. */
final class PackSession {
    final int sessionId;
    final int version;
    final PackState state;

    PackSession(int sessionId, int version, PackState state) {
        this.sessionId = sessionId;
        this.version = version;
        this.state = state;
    }
}
