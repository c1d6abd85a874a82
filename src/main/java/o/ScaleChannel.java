package o;

/** The line to a scale: each command goes out as one line. */
public interface ScaleChannel {
    boolean send(String command);
}
