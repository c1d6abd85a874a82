package o;

import android.view.View;

/** What a view group shows at present, kept as its tag. */
final class SharedState {
    private SharedState() {
    }

    /** The root view of what is shown and the action to run when it is left. */
    static final class Holder {
        View rootView;
        Runnable exitAction;
    }
}
