package o;

/** A scrolling view whose fade control forwards its click here (ScrollFadeClickListener). */
public interface FadeClickHandler {
    void onFadeClick();

    static void onFadeClick(FadeClickHandler target) {
        target.onFadeClick();
    }
}
