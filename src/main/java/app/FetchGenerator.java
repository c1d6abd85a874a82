package app;

/** Tries the data sources for one load in turn (Glide's DataFetcherGenerator). */
interface FetchGenerator {
    /** Starts the next source; false when none is left to try. */
    boolean startNext();

    void cancel();

    /** Told of the fetched data or of the failure, with the key and where the data came from. */
    interface Callback {
        void onFetched(CacheKey key, Object data, DataFetch<?> fetch, o.DataOrigin origin, CacheKey originalKey);

        void onFetchFailed(CacheKey key, Exception error, DataFetch<?> fetch, o.DataOrigin origin);
    }
}
