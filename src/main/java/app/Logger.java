package app;

/**
 * A log sink that the utility classes hand their lines to, with a tag and a level letter.
 */
public interface Logger {
    void log(String tag, String level, String message);
}
