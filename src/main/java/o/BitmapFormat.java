/*
 * Two bitmap format preferences; DEFAULT picks the ARGB_8888 one.
 */
package o;

public enum BitmapFormat {

    PREFER_ARGB_8888,

    PREFER_RGB_565;
    public static final BitmapFormat DEFAULT = BitmapFormat.PREFER_ARGB_8888;
}
