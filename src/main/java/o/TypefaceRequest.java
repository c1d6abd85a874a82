/*
 * Passes a typeface to the callback unless cancelled. read reports the typeface given at
 * construction; the other override reports the one passed in and ignores fakeBold.
 */
package o;

import android.graphics.Typeface;

public final class TypefaceRequest extends BarcodeView {
    public interface Callback { void onTypefaceResult(Typeface typeface); }
    private final Callback callback;
    private final Typeface typeface;
    /**
     * Checked on every call; once it is set, later results are dropped silently.
     */
    public boolean cancelled;
    public TypefaceRequest(Callback callback, Typeface typeface) { this.typeface = typeface; this.callback = callback; }
    @Override public final void read(int i) { Typeface typeface = this.typeface; if (!cancelled) { callback.onTypefaceResult(typeface); } }
    @Override public final void RemoteActionCompatParcelizer(Typeface typeface, boolean fakeBold) { if (!cancelled) { callback.onTypefaceResult(typeface); } }
}
