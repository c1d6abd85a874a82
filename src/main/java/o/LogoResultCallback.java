package o;

/**
 * Single-method callback that receives an isLogoCUP result of any type argument.
 */
interface LogoResultCallback {
    void RemoteActionCompatParcelizer(PendingTask<?> result);
}
