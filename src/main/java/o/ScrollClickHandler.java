package o;

/** A scrolling view whose x and y controls forward their clicks here (ScrollXClickListener, ScrollYClickListener). */
public interface ScrollClickHandler {
    void onScrollXClick();

    void onScrollYClick();

    static void onScrollXClick(ScrollClickHandler target) {
        target.onScrollXClick();
    }

    static void onScrollYClick(ScrollClickHandler target) {
        target.onScrollYClick();
    }
}
