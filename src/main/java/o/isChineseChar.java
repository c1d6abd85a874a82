package o;

/** What printBitmapESCStar.dispatchKeyEvent returns. */
public interface isChineseChar {
}
