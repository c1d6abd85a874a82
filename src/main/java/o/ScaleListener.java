package o;

/**
 * Hears from the scale: a weight read (value holds it in kilograms) or a notice (value null).
 */
public interface ScaleListener {
    void onMessage(String title, String message, Object value);
}
