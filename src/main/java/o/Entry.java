package o;

/** A context that events are sent for (o.UpdateAllTask schedules each active one); no member is called. */
public interface Entry {
}
