package o;

/** A scrolling view whose size control forwards its click here (ScrollSizeClickListener). */
public interface SizeClickHandler {
    void onSizeClick();

    static void onSizeClick(SizeClickHandler target) {
        target.onSizeClick();
    }
}
