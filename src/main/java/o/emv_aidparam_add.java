package o;

import android.os.Bundle;

/** Holder of the loader callbacks that the list screens (o/MainActivity, HistoryFragment, DealDetailsFragment) implement. */
public interface emv_aidparam_add {

    /** The loader callbacks (LoaderCallbacks): o.LoaderManager calls them. */
    interface RemoteActionCompatParcelizer {
        /** onCreateLoader: the loader for this id, or null for none. */
        default emv_capkparam_add read(int id, Bundle args) {
            return null;
        }

        /** onLoadFinished: the loader's data, on the main thread. */
        default void read(emv_capkparam_add loader, Object data) {
        }

        /** onLoaderReset: the loader's data is no longer valid. */
        default void write(emv_capkparam_add loader) {
        }
    }
}
