/*
 * Registers an HwKeyReceiver with a context and unregisters it, tracking whether registration is
 * active. The public context field must be set before register is called, since both the receiver
 * and the registration use it.
 */
package o;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

public final class KeyEventRegistrar {
	public static KeyEventRegistrar instance;

	public Context context;
	private HwKeyReceiver receiver;
	/**
	 * Guards against registering the same receiver twice.
	 */
	private boolean registered = false;

    public final void register() {
        if (registered) {
            return;
        }
        try {
            if (receiver == null) {
                // Created once and reused across register/unregister cycles.
                receiver = new HwKeyReceiver(context);
            }

            IntentFilter filter = new IntentFilter("");
            filter.addCategory("android.intent.category.DEFAULT");

            context.registerReceiver(receiver, filter);
            // Set only after registerReceiver returns, so a failed attempt leaves it false and a
            // later call retries.
            registered = true;
        } catch (Exception e) {
            java.lang.String s = "pause exception" + e.toString();
            java.lang.String msg = "@ " + s;
            Log.e("YKeyKeyboard", msg);
        }
    }

    public final void unregister() {
        try {
            HwKeyReceiver receiver1 = receiver;
            if (receiver1 != null) {
                context.unregisterReceiver(receiver1);
            }
        } catch (Exception e) {
            java.lang.String s = "pause exception" + e.toString();
            java.lang.String msg = "@ " + s;
            Log.e("YKeyKeyboard", msg);
        }
        // Cleared even when unregisterReceiver throws, so the next register call tries again.
        registered = false;
    }
}
