/*
 * Relays the outcome of a model write to the pending future: the Void value on success, or the
 * received throwable on failure.
 */
package o;

final class DeviceWriteVoidCallback implements FutureCallback {
    private SettableFuture ppid;

    DeviceWriteVoidCallback(SettableFuture ppid) {
        super();
        this.ppid = ppid;
    }

    @Override
    public final void onSuccess(Object value) {
        Void result = (Void) value;
        this.ppid.read(result);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        this.ppid.setException(throwable);
    }
}
