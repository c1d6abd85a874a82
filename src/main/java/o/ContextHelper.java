package o;

import android.content.Context;

/** Keeps the context a screen reads its colours and texts from. */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
