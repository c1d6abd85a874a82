package o;

/** Where RemoteLogger's lines go: the level, the two flags, the message and up to three arguments. */
public interface LogWriter {
    void log(int level, boolean flagged, boolean flag, java.lang.String message, Object arg1, Object arg2, Object arg3);
}
