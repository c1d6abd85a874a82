package app;

/** A builder of a config T (CameraX's ExtendableBuilder): the store it writes the options to. */
public interface StoreBuilder<T> {
    Stores.Writable getWritableStore();
}
