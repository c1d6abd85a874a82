package o;

/**
 * Single-method callback that receives an isLogoCUP result of any type argument.
 */
interface ResultCallback {
    void RemoteActionCompatParcelizer(isLogoCUP<?> result);
}
