package app;

/** Fetches one piece of data of its class (Glide's DataFetcher): the listener gets the data or the error. */
interface DataFetch<T> {
    Class<T> getDataClass();

    void load(Object priority, Listener<? super T> listener);

    void cancel();

    interface Listener<T> {
        void onData(T data);

        void onError(Exception error);
    }
}
