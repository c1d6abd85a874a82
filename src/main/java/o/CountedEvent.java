package o;

/** An event seen count times out of total. */
final class CountedEvent implements Event {
    final long count;
    final double total;

    CountedEvent(long count, double total) {
        this.count = count;
        this.total = total;
    }
}
