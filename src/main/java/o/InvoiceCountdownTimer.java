/*
 * Runs a two-minute countdown tied to a LiveInvoiceFragment that warns the user and then closes
 * the invoice if it is still active. onTick may warn once the remaining time falls under a minute.
 * onFinish re-checks the invoice: if it is still active, it calls access$800 with FALSE, closes
 * any of four tagged dialogs found in the host's registry, stops the object from access$2000 when
 * one exists, and finally calls access$2600. Any exception in that sequence ends onFinish
 * silently, so later steps are skipped. The decode helper builds the log tag under a shared static
 * lock.
 */
package o;

import android.graphics.Color;
import android.os.CountDownTimer;

final class InvoiceCountdownTimer extends CountDownTimer {
    /**
     * Each decode call works on a clone of this array, so mixKeys changes only the per-call copy
     * and later calls start from the same values.
     */
    private static int[] key = {};
    private LiveInvoiceFragment outer;

    InvoiceCountdownTimer(LiveInvoiceFragment fragment) {
        // The total is 120000 ms and the interval is 60000 ms, so the first tick reports about
        // 120000 and fails the j < 60000 test; only a later tick near the last minute can trigger
        // the warning.
        super(120000L, 60000L);
        outer = fragment;
    }

    @Override
    public final void onTick(long j) {
        // The invoice state is checked on every tick, so an invoice that is no longer active gets
        // no warning even while the timer keeps running.
        if (LiveInvoiceFragment.getInvoice(outer).isActive(true) && j < 60000) {
            AppUtils.showMessage(outer.getHostActivity(), 2131822244);
            AppUtils.notifyUser();
        }
    }

    @Override
    public final void onFinish() {
        AppUtils.log(true, decode(new int[]{}, Color.blue(0) + 19).intern(), "CountDownTimer onFinish");
        try {
            // The invoice may have closed during the two minutes; when it is no longer active,
            // onFinish only logs.
            if (LiveInvoiceFragment.getInvoice(outer).isActive(true)) {
                LiveInvoiceFragment.access$800(outer, Boolean.FALSE);
                FragmentRegistry registry = AppUtils.getFragmentRegistry(outer.getHostActivity());
                if (registry != null) {
                    // Each tag is looked up separately, and a tag with no matching fragment yields
                    // null and is skipped, so any subset of these dialogs may be open.
                    for (java.lang.String findFragmentByTag : new java.lang.String[]{"ConsumerQuickLoadDialogFragment", "ItemCodeFindDialogFragment", "SellerDialogFragment", "InvoiceInfoListDialogFragment"}) {
                        BaseDialog dialog = (BaseDialog) registry.findFragmentByTag(findFragmentByTag);
                        if (dialog != null) {
                            dialog.close();
                        }
                    }
                }
                // access$2000 is read twice; the null check keeps stop from being called when
                // nothing is set.
                if (LiveInvoiceFragment.access$2000(outer) != null) {
                    LiveInvoiceFragment.access$2000(outer).stop();
                }
                LiveInvoiceFragment.access$2600(outer);
            }
        } catch (Exception e) {
            // failures while closing the invoice are ignored
        }
    }

    /**
     * Reads data two ints at a time as one 64-bit block split into left and right halves, runs 16
     * rounds with the cloned subkeys plus a final swap and two extra subkey XORs, and writes four
     * chars per pair. It then returns the first length chars. The shared static index, left and
     * right fields are only safe under FeistelState.lock, and an odd data length would read past
     * the array.
     */
    private static java.lang.String decode(int[] data, int length) {
        java.lang.String s;
        synchronized (FeistelState.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] subkeys = (int[]) key.clone();
            FeistelState.index = 0;
            while (FeistelState.index < data.length) {
                block[0] = (char) (data[FeistelState.index] >> 16);
                block[1] = (char) data[FeistelState.index];
                block[2] = (char) (data[FeistelState.index + 1] >> 16);
                block[3] = (char) data[FeistelState.index + 1];
                FeistelState.left = (block[0] << 16) + block[1];
                FeistelState.right = (block[2] << 16) + block[3];
                FeistelState.mixKeys(subkeys);
                for (int r = 0; r < 16; r++) {
                    FeistelState.right = FeistelState.feistel(FeistelState.left ^= subkeys[r])
                            ^ FeistelState.right;
                    int swap = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swap;
                }
                int swap = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = swap;
                FeistelState.right = swap ^ subkeys[16];
                FeistelState.left ^= subkeys[17];
                block[0] = (char) (FeistelState.left >>> 16);
                block[1] = (char) FeistelState.left;
                block[2] = (char) (FeistelState.right >>> 16);
                block[3] = (char) FeistelState.right;
                FeistelState.mixKeys(subkeys);
                out[FeistelState.index << 1] = block[0];
                out[(FeistelState.index << 1) + 1] = block[1];
                out[(FeistelState.index << 1) + 2] = block[2];
                out[(FeistelState.index << 1) + 3] = block[3];
                FeistelState.index += 2;
            }
            s = new java.lang.String(out, 0, length);
        }
        return s;
    }
}
