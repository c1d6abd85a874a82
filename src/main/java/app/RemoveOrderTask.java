/*
 * Runnable that removes one order through OrderManager after waiting, with a check every 500 ms,
 * until the static printLocked flag clears. If the sleep is interrupted, the error is logged and
 * the order is left in place.
 */
package app;
import o.OrderManager;
import o.Utils;

import android.text.TextUtils;
import android.view.Gravity;

public final class RemoveOrderTask implements Runnable {
    private OrderManager manager;
    private int orderId;

    public RemoveOrderTask(OrderManager manager, int orderId) {
        this.manager = manager;
        this.orderId = orderId;
    }

    @Override
    public final void run() {
        final OrderManager manager = this.manager;
        final int orderId = this.orderId;
        // There is no limit on how long this waits; the flag is read again after each sleep.
        while (OrderManager.printLocked) {
            try {
                Utils.logDebug(true, OrderManager.decode(new char[0], TextUtils.indexOf("", "", 0, 0) + 1).intern(), "removeOrder waiting to print lock...");
                Thread.sleep(500L);
            } catch (InterruptedException ex) {
                final StringBuilder sb = new StringBuilder("removeOrder thread exception ");
                sb.append(ex.getMessage());
                Utils.logError(true, OrderManager.decode(new char[0], 1 - Gravity.getAbsoluteGravity(0, 0)).intern(), sb.toString());
                return;
            }
        }
        manager.removeOrder(orderId);
    }
}
