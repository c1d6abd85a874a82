package o;

/** Where Value entries are kept; Status is an entry's registration state. */
public final class ValueStore {
    private ValueStore() {
    }

    public enum Status {
        ATTEMPT_MIGRATION
    }
}
