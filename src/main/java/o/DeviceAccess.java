package o;

/**
 * Reads and writes model objects through a {@link writeIZ} worker running on its own threads.
 *
 * @param <E> the model type
 */
public final class DeviceAccess<E> {
    OfflineTableClient basement;
    private writeIZ worker;
    Class<E> type;

    /**
     * @param name  passed to the worker
     * @param need  supplies the codec and is passed to the worker
     * @param model the model class
     */
    public DeviceAccess(java.lang.String name, OfflineTableClient need, Class<E> model) {
        worker = new writeIZ(name, need);
        type = model;
        basement = need;
    }

    /**
     * Reads a list of models for the given attempt.
     *
     * @return future of the resulting ECommException list holder
     */
    public readCipherPKtcu<ECommException<E>> readList(Sle4442DevException attempt) {
        final readPpid<ECommException<E>> result = readPpid.create();

        readPpid pending = readPpid.create();
        new Thread(new writeIZ$1(worker, attempt, pending)).start();
        DeviceListReadCallback callback = new DeviceListReadCallback(this, result);
        pending.addListener(new FutureCallbackRunnable(pending, callback), readPpasn.DirectExecutor.INSTANCE);

        return result;
    }

    /**
     * Reads a single model. If the model's "" entry holds a value, that value is looked up first; otherwise the model
     * itself is passed to the worker.
     *
     * @param model the model to read
     * @return future of the read model
     */
    public readCipherPKtcu<E> readItem(final E model) {
        final readPpid<E> result = readPpid.create();

        final getBLEVersion bleVersion = basement.codec.read().toTree(model).asObject();
        final JsonValue accumulator = bleVersion.read.get("");

        if (accumulator == null || accumulator instanceof getIccReaderSlotList) {
            dispatchResult(bleVersion, result);
        } else {
            java.lang.String key = accumulator.asString();
            readPpid pending = readPpid.create();
            new Thread(new writeIZ$2(worker, key, pending)).start();
            pending.addListener(new FutureCallbackRunnable(pending, new FutureCallback() {
                        @Override
                        public final void onSuccess(Object input) {
                            getBLEVersion bundle = (getBLEVersion) input;

                            if (bundle != null) {
                                readPpid target = result;
                                target.read(emvProcessCallback.read(bundle, basement.codec.read(), type).get(0));
                            } else {
                                dispatchResult(bleVersion, result);
                            }
                        }

                        @Override
                        public final void onFailure(Throwable throwable) {
                            result.setException(throwable);
                        }
                    }), readPpasn.DirectExecutor.INSTANCE);
        }

        return result;
    }

    final void dispatchResult(final getBLEVersion bleVersion, final readPpid<E> result) {
        readPpid pending = readPpid.create();
        new Thread(new writeIZ$5(worker, bleVersion, pending)).start();
        pending.addListener(new FutureCallbackRunnable(pending, new FutureCallback() {

                    @Override
                    public final void onSuccess(Object input) {
                        getBLEVersion bundle = (getBLEVersion) input;
                        readPpid target = result;
                        target.read(emvProcessCallback.read(bundle, basement.codec.read(), type).get(0));
                    }

                    @Override
                    public final void onFailure(Throwable throwable) {
                        result.setException(throwable);
                    }
                }), readPpasn.DirectExecutor.INSTANCE);
    }

    /**
     * Writes a single model.
     *
     * @return A future that provides nothing, but fails if the write fails.
     */
    public readCipherPKtcu<Void> writeItem(final E model) {
        final readPpid<Void> result = readPpid.create();

        final getBLEVersion bundle = basement.codec.read().toTree(model).asObject();

        readPpid pending = readPpid.create();
        new Thread(new writeIZ$3(worker, bundle, pending)).start();
        pending.addListener(new FutureCallbackRunnable(pending, new DeviceWriteVoidCallback(result)), readPpasn.DirectExecutor.INSTANCE);

        return result;
    }

    /**
     * Passes the string to the worker.
     *
     * @return A future that provides nothing, but fails if the worker fails.
     */
    public readCipherPKtcu<Void> writeString(java.lang.String string) {
        final readPpid<Void> result = readPpid.create();

        readPpid pending = readPpid.create();
        new Thread(new writeIZ$9(worker, string, pending)).start();
        pending.addListener(new FutureCallbackRunnable(pending, new DeviceStringWriteCallback(result)), readPpasn.DirectExecutor.INSTANCE);

        return result;
    }

    public readCipherPKtcu<Void> writeVoid(Sle4442DevException attempt, java.lang.String string) {
        readPpid pending = readPpid.create();
        new Thread(new writeIZ$4(worker, attempt, string, pending)).start();
        final readPpid<Void> result = readPpid.create();

        pending.addListener(new FutureCallbackRunnable(pending, new DeviceSessionVoidCallback(result)), readPpasn.DirectExecutor.INSTANCE);

        return result;
    }
}
