package app;

import java.util.TreeMap;

/** An option store a builder writes to (CameraX's MutableOptionsBundle); it starts empty. */
public final class WritableStore extends OptionBundle implements Stores.Writable {
    private WritableStore() {
        super(new TreeMap<>(BY_ID));
    }

    public static WritableStore create() {
        return new WritableStore();
    }
}
