package o;

/** Fetches data of type T and hands it to a callback. */
public interface Fetcher<T> {
    void fetch(FetchPriority priority, Callback<? super T> callback);

    void cancel();

    void close();

    Class<T> getDataType();

    DataOrigin getSource();

    interface Callback<T> {
        void onSuccess(T data);

        void onFailure(Exception e);
    }
}
