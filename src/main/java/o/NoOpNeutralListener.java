/*
 * Neutral-style dialog listener that ignores every click, for buttons needing no action.
 */
package o;

import android.content.DialogInterface;

final class NoOpNeutralListener implements DialogInterface.OnClickListener {
    NoOpNeutralListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
