/*
 * Holds one immutable record of a tag, a message, a detail, a timestamp and a payload, all set
 * once by the constructor.
 */
package o;

final class TraceEntry {
    final java.lang.String detail;
    final java.lang.String message;
    final Object payload;
    final long timestamp;
    final java.lang.String tag;

    TraceEntry(java.lang.String tag, java.lang.String message, java.lang.String detail, long timestamp, Object payload) {
        this.tag = tag;
        this.message = message;
        this.detail = detail;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
