package o;

import android.content.Context;

/** Who asked for an export: the context whose strings name the mail and its files. */
public final class ExportRequest {
    public final Context context;

    public ExportRequest(Context context) {
        this.context = context;
    }
}
