package o;

/**
 * Loads the data of one image source and hands it to a callback; cleanup closes what it opened.
 */
public interface ResourceFetcher<T> {
    interface Callback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }

    void load(LoadPriority priority, Callback<? super T> callback);

    void cleanup();

    void cancel();

    RFCardInterface getOrigin();
}
