package o;

import android.os.Binder;

/** The binder of a location listener's registration, kept by o.DejavooPrintoutResponse under the listener's key. */
final class PendingItem extends Binder {
}
