package o;

/** Turns a chart value into the text drawn beside it. */
public interface ValueFormatter {
    String getFormattedValue(float value);
}
