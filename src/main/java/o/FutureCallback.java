package o;

/**
 * Told how a future ended: its failure or its result. Implementations answer under either pair of
 * names (onFailure/onSuccess, or IconCompatParcelizer/RemoteActionCompatParcelizer); each pair hands
 * on to the other, so a caller may use either.
 */
public interface FutureCallback {
    default void onFailure(Throwable error) {
        IconCompatParcelizer(error);
    }

    default void onSuccess(Object result) {
        RemoteActionCompatParcelizer(result);
    }

    default void IconCompatParcelizer(Throwable error) {
        onFailure(error);
    }

    default void RemoteActionCompatParcelizer(Object result) {
        onSuccess(result);
    }
}
