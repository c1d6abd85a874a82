package o;

import android.content.Context;

/** The texts of a printed card receipt: read from the resources of the context it is given. */
public final class ReceiptStrings {
    public final Context context;

    public ReceiptStrings(Context context) {
        this.context = context;
    }
}
