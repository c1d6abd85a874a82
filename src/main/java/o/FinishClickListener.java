/*
 * A dialog button listener that finishes the holder's activity, whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    private ActivityHolder owner;

    public FinishClickListener(ActivityHolder fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.activity.finish();
    }
}
