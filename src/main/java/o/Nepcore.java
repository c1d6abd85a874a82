package o;

/**
 * The base of the Nepcore exceptions: a message, a cause, or neither.
 */
public class Nepcore extends Exception {
    public Nepcore() {
    }

    public Nepcore(String message) {
        super(message);
    }

    public Nepcore(Throwable cause) {
        super(cause);
    }
}
