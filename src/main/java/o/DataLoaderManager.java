package o;

import android.os.Bundle;

/** The sale screen's catalog loads (o.RestoreTask): told when a load by id has its rows. */
public final class DataLoaderManager {
    private DataLoaderManager() {
    }

    public interface Callbacks {
        void onLoadFinished(CatalogLoad loader, Object data);

        /** The load of that id with its arguments (o.ItemSearchFragment), or null for none. */
        default CatalogLoad onCreateLoader(int id, Bundle args) {
            return null;
        }

        /** The load's rows are no longer valid. */
        default void onLoaderReset(CatalogLoad loader) {
        }
    }
}
