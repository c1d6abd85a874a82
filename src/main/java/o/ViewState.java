package o;

import android.view.ViewGroup;

/** Whether a group can take an entry: only once it has been laid out. */
final class ViewState {
    private ViewState() {
    }

    static boolean isReady(ViewGroup group) {
        return group.isLaidOut();
    }
}
