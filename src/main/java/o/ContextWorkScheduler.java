package o;

/** The work scheduler that o.Bitmap2Bytes is injected with: o.UpdateAllTask schedules each active context on it. */
public interface ContextWorkScheduler {
    /** Schedules the sending of the context's events (attempt: the attempt number). */
    void update(Entry entry, int attempt);
}
