/*
 * Abstract base for a card action whose subclasses implement execute; the IComm constructor keeps
 * the IComm and takes its context and end icon from it, while accept and the enabled check return
 * fixed defaults for subclasses to override.
 */
package o;

import android.content.Context;
import android.widget.ImageButton;

public abstract class CardOperation {
    public IComm comm;
    public Context context;
    public ImageButton registrar;

    public abstract void execute();

    public CardOperation() {
    }

    public CardOperation(IComm iComm) {
        this.comm = iComm;
        this.context = iComm.getContext();
        this.registrar = iComm.endIcon;
    }

    public boolean accept(int i) {
        return true;
    }

    public void onVisibility(boolean b) {
    }

    public boolean isEnabled() {
        return false;
    }
}
