package o;

import android.os.Binder;

/** The binder of a listener registration carried by o.DejavooResponseExtData updates, kept by o.DejavooPrintoutResponse under its key (operation 2 releases it). */
final class PendingMessage extends Binder {
}
