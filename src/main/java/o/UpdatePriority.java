/*
 * Lists three update priority levels, ordered by ordinal from LOW to HIGH.
 */
package o;

public enum UpdatePriority {
    LOW,
    NORMAL,
    HIGH
}
