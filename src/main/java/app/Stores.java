package app;

import o.OptionConfig;

/** The kinds of option stores a config builder works on. */
public final class Stores {
    private Stores() {
    }

    /** The store a builder writes its options to (CameraX's MutableConfig). */
    public interface Writable extends OptionConfig {
    }
}
