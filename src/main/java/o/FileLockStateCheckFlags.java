package o;

/** Whether uploads check the file lock's state first. */
public interface FileLockStateCheckFlags {
    boolean isEnabled();
}
