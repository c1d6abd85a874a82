/*
 * On a tap, gets the fragment's ScreenFragmentManager from reportFullyDrawn. It passes the manager
 * a new addOnContextAvailableListener built with "ClearingFragment", -1 and 1, along with false.
 */
package o;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    private ClearingFragment3 fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ScreenFragmentManager reportFullyDrawn = this.fragment.reportFullyDrawn();
        reportFullyDrawn.RemoteActionCompatParcelizer(reportFullyDrawn.new addOnContextAvailableListener("ClearingFragment", -1, 1), false);
    }

    SubmitClickListener(ClearingFragment3 clearingFragment3) {
        this.fragment = clearingFragment3;
    }
}
