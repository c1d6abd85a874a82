/*
 * Tears down an end icon by clearing both its click and long-click listeners on the inherited
 * layout.
 */
package o;

final class ClearListenersAction extends EndIconHandler {
    ClearListenersAction(IComm rp) {
        super(rp);
    }

    @Override
    public final void tearDown() {
        layout.setEndIconOnClickListener(null);
        layout.setEndIconOnLongClickListener(null);
    }
}
