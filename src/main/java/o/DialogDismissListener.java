/*
 * Button listener that does nothing; the AlertDialog still dismisses itself after the click.
 */
package o;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
