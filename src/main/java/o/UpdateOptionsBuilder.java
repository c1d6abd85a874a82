package o;

/** Builds an in-app update request's options (Play Core's AppUpdateOptions.Builder copy): its type (0 flexible) and storage clearing. */
public final class UpdateOptionsBuilder {
    public int updateType;
    public boolean allowClearStorage;

    /** Storage is not cleared unless asked. */
    public void applyDefaults() {
        allowClearStorage = false;
    }

    public UpdateOptions build() {
        return new AppUpdateOptionsImpl(updateType, allowClearStorage);
    }
}
