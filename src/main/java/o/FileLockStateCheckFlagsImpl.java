/*
 * Reports whether the measurement upload flag for the file-lock state check is on; the flag reads
 * false unless configured otherwise.
 */
package o;

public final class FileLockStateCheckFlagsImpl implements FileLockStateCheckFlags {
    private static final FlagValue<Boolean> FILE_LOCK_STATE_CHECK = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.upload.file_lock_state_check", false);
    @Override
    public final boolean isEnabled() {
        return FILE_LOCK_STATE_CHECK.get().booleanValue();
    }
}
