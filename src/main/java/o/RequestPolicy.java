package o;

/**
 * Answers whether a request may be sent at this moment.
 */
public interface RequestPolicy {
    boolean canRequest();
}
