package o;

/** A pager indicator that is told which of its dots was clicked. */
public interface IndicatorController {
    void onIndicatorClick(int index);
}
