package o;

import android.content.Context;

/**
 * A weighing scale the sale screen reads weights from: the built-in one (o.setImageState) or the
 * Bluetooth BT578 (o.setBaselineAlignBottom). init opens its link, start begins to listen on it.
 */
public abstract class ScaleDevice {

    /** Opens the link to the scale; false when it cannot be opened. */
    public abstract boolean init(Context context);

    /** Begins to read what the scale sends. */
    public abstract void start();

    public abstract boolean isConnected();

    /** Closes the link when the screen that reads the scale goes (o.SaleItemActivity). */
    public void release() {
    }

    /** The scale sends each weight itself, so a weighed item takes it without a typed one. */
    public boolean isAutomatic() {
        return true;
    }
}
