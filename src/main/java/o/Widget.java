package o;

/** A widget of a layout; a retained one is kept through the next layout pass. */
public class Widget {
    public boolean retained;
}
