package o;

/** A screen that handles the click of its indicator (IndicatorClickListener). */
public interface IndicatorHost {
    void handleClick();
}
