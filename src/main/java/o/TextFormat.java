package o;

/**
 * Either HTML markup or plain text.
 */
public enum TextFormat {
    HTML,
    PLAIN
}
