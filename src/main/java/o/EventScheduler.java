package o;

/** What schedules the dispatch runtime's events (o.DispatchRuntime); no member is called. */
public interface EventScheduler {
}
