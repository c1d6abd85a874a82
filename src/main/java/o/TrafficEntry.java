package o;

/** One entry of a TrafficTotal: a name and its byte count. */
final class TrafficEntry {
    final java.lang.String name;
    final long size;

    TrafficEntry(java.lang.String name, long size) {
        this.name = name;
        this.size = size;
    }
}
