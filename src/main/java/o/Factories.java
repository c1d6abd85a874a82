package o;

/** Factories of the writers. */
final class Factories {
    private Factories() {
    }

    /** Marker of a writer factory. */
    interface Factory {
    }
}
