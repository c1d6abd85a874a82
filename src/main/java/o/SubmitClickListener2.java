/*
 * On click, gets a ScreenFragmentManager from the fragment and calls RemoteActionCompatParcelizer
 * with a new addOnContextAvailableListener(null, -1, 0) and false, without touching the keyboard.
 */
package o;

import android.view.View;

final class SubmitClickListener2 implements View.OnClickListener {
    private ClearingFragment3 fragment;

    SubmitClickListener2(final ClearingFragment3 fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p0){
        final ScreenFragmentManager modifySession = this.fragment.reportFullyDrawn();
        modifySession.RemoteActionCompatParcelizer(modifySession.new addOnContextAvailableListener(null, -1, 0), false);
    }
}
