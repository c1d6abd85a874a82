package app;

/**
 * What one audience filter found for an event: the filter's index, its value and match bits (when
 * set), the event's time for a latest-match or a sequence filter, and whether the event restarts
 * or clears the sequence.
 */
final class EventResult {
    private final int index;
    final Boolean value;
    final Boolean flag;
    final Long latestTimestamp;
    final Long sequenceTimestamp;
    private final boolean resetsSequence;
    private final boolean clearsSequence;

    EventResult(int index, Boolean value, Boolean flag, Long latestTimestamp, Long sequenceTimestamp,
            boolean resetsSequence, boolean clearsSequence) {
        this.index = index;
        this.value = value;
        this.flag = flag;
        this.latestTimestamp = latestTimestamp;
        this.sequenceTimestamp = sequenceTimestamp;
        this.resetsSequence = resetsSequence;
        this.clearsSequence = clearsSequence;
    }

    int getIndex() {
        return index;
    }

    boolean resetsSequence() {
        return resetsSequence;
    }

    boolean clearsSequence() {
        return clearsSequence;
    }
}
