package o;

/** A screen as the measurement service is told of it (o.SetCurrentScreenRunnable): its id, name and class. */
final class EventParams {
    final long id;
    final String screenName;
    final String screenClass;

    EventParams(String screenName, String screenClass, long id) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.id = id;
    }
}
