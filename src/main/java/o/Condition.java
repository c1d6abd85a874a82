package o;

/**
 * Single-method interface that reports whether some condition currently holds.
 */
public interface Condition {
    boolean isMet();
}
