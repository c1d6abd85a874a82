/*
 * Abstract base whose subclasses receive an int value, or a Typeface with a boolean flag.
 */
package o;

import android.graphics.Typeface;

public abstract class BarcodeView {
    public abstract void read(int value);

    public abstract void RemoteActionCompatParcelizer(Typeface typeface, boolean flag);
}
