/*
 * Click listener that forwards each click on its view to the held DealDetailsFragment's
 * _access$001_10 method.
 */
package o;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {
    private DealDetailsFragment host;

    DismissClickListener2(DealDetailsFragment refundHost) {
        this.host = refundHost;
    }

    public final void onClick(View view) {
        this.host._access$001_10();
    }
}
