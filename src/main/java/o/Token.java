package o;

/** Identifies one started operation, so it can be stopped later. */
public interface Token {
}
