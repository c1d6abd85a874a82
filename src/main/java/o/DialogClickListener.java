/*
 * Shared, stateless dialog click listener that ignores which button was pressed and passes the
 * dialog to MainActivity$3.handleClick.
 */
package o;

import android.content.DialogInterface;

import com.cydeno.mcr.home.MainActivity$3;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogClickListener INSTANCE = new DialogClickListener();
    private DialogClickListener() {
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity$3.handleClick(dialogInterface);
    }
}
