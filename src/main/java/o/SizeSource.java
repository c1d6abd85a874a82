package o;

import android.util.Size;

/** Provides the primary, secondary and default output sizes. */
public abstract class SizeSource {

    /**
     * Package-private, so subclasses can only be declared inside package o.
     */
    SizeSource() {
    }

    /** Returns the primary output size (in pixels). */
    public abstract Size getPrimary();

    /** Returns the secondary output size (in pixels). */
    public abstract Size getSecondary();

    /** Returns the default output size (in pixels). */
    public abstract Size getDefault();
}
