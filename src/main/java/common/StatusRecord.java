package common;

/** A consent status that common.StatusUpdateTask hands to its controller: no member is called. */
public final class StatusRecord {
}
