package o;

/** The state of one asset pack (Play Core's AssetPackState) under an obfuscated name. */
public abstract class AssetPackState {
    /** The pack's name. */
    public abstract String read();

    /** Its status. */
    public abstract int IconCompatParcelizer();

    /** Its error code. */
    public abstract int RemoteActionCompatParcelizer();

    /** The bytes downloaded so far. */
    public abstract long write();

    /** The bytes to download in all. */
    public abstract long _access$001_2();

    /** The transfer progress in percent. */
    public abstract int ensureViewModelStore();
}
