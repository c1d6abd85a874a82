package o;

/**
 * The items parsed out of an IMAP FETCH reply.
 */
public final class Parsing {
    private Parsing() {
    }

    /** One item of a FETCH reply (BODY, ...). */
    public interface Listener {
    }
}
