package o;

/** Turns a queued zone operation into a result, by the operation's type. */
public interface ZoneOperationVisitor<T> {
    T visit(UserZone operation);
}
