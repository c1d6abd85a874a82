package o;

import android.content.Context;
import android.net.Uri;

/** A loader of a content provider's rows (CursorLoader): the query it is made with, run on the context's resolver. */
public class CursorLoader extends Loader {
    private final Context context;
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;

    public CursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.context = context.getApplicationContext();
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    @Override
    public Object loadInBackground() {
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
