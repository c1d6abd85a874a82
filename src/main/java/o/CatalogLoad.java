package o;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** A load of the catalog by the sale screen, by id (52 search by code, 54 search list, 60 list), and its query. */
public final class CatalogLoad {
    public final int id;
    private Context context;
    private Uri uri;
    private String[] projection;
    private String selection;
    private String[] selectionArgs;
    private String sortOrder;

    public CatalogLoad(int id) {
        this.id = id;
    }

    public CatalogLoad(int id, Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        this(id);
        this.context = context;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /** Runs the query (off the main thread). */
    public Cursor load() {
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
