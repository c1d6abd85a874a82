package o;

/** The sale screen's catalog loads (o.RestoreTask): told when a load by id has its rows. */
public final class DataLoaderManager {
    private DataLoaderManager() {
    }

    public interface Callbacks {
        void onLoadFinished(CatalogLoad loader, Object data);
    }
}
