package o;

import android.view.View;

final class SubmitClickListener2 implements View.OnClickListener {
    private CardEntryFragment fragment;

    SubmitClickListener2(final CardEntryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p0){
        // Performs the same session action as HideKeyboardClickListener, without touching the
        // keyboard.
        final verifyAgainstFingerprint modifySession = this.fragment.getSessionController();
        modifySession.RemoteActionCompatParcelizer(modifySession.new addOnContextAvailableListener(null, -1, 0), false);
    }
}
