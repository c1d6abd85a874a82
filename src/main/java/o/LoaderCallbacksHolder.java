package o;

import android.os.Bundle;

/** Holder of the loader callbacks that the list screens (o/MainActivity, HistoryFragment, DealDetailsFragment) implement. */
public interface LoaderCallbacksHolder {

    /** The loader callbacks (LoaderCallbacks): o.LoaderManager calls them. */
    interface LoaderCallbacks {
        /** onCreateLoader: the loader for this id, or null for none. */
        default Loader read(int id, Bundle args) {
            return null;
        }

        /** onLoadFinished: the loader's data, on the main thread. */
        default void read(Loader loader, Object data) {
        }

        /** onLoaderReset: the loader's data is no longer valid. */
        default void write(Loader loader) {
        }
    }
}
