package o;

/** An immutable byte sequence that the field writer (o.InternalRemoteService$Companion) writes. */
public abstract class TetheringPort {
}
