package o;

import android.view.View;

/**
 * Forwards every click to the host's _access$001_10.
 */
final class DismissClickListener2 implements View.OnClickListener {
    private RefundHost host;

    DismissClickListener2(RefundHost refundHost) {
        this.host = refundHost;
    }

    public final void onClick(View view) {
        this.host._access$001_10();
    }
}
