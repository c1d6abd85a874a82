package o;

/** Told of the cloud job's answer: -1 when it succeeded, the command, its status and its error. */
public interface CallResultListener {
    void write(int status, String type, String payload, String extra);
}
