package o;

/**
 * Reads and writes model objects through a {@link JsonOfflineTable} worker running on its own threads.
 *
 * @param <E> the model type
 */
public final class DeviceAccess<E> {
    OfflineTableClient basement;
    private JsonOfflineTable worker;
    Class<E> type;

    /**
     * @param name  passed to the worker
     * @param need  supplies the codec and is passed to the worker
     * @param model the model class
     */
    public DeviceAccess(java.lang.String name, OfflineTableClient need, Class<E> model) {
        worker = new JsonOfflineTable(name, need);
        type = model;
        basement = need;
    }

    /**
     * Reads a list of models for the given attempt.
     *
     * @return future of the resulting ECommException list holder
     */
    public ListenableFuture<ECommException<E>> readList(Sle4442DevException attempt) {
        final SettableFuture<ECommException<E>> result = SettableFuture.create();

        SettableFuture pending = SettableFuture.create();
        new Thread(new JsonOfflineTable$1(worker, attempt, pending)).start();
        DeviceListReadCallback callback = new DeviceListReadCallback(this, result);
        pending.addListener(new FutureCallbackRunnable(pending, callback), FutureExecutors.DirectExecutor.INSTANCE);

        return result;
    }

    /**
     * Reads a single model. If the model's "" entry holds a value, that value is looked up first; otherwise the model
     * itself is passed to the worker.
     *
     * @param model the model to read
     * @return future of the read model
     */
    public ListenableFuture<E> readItem(final E model) {
        final SettableFuture<E> result = SettableFuture.create();

        final JsonObjectValue bleVersion = basement.codec.read().toTree(model).asObject();
        final JsonValue accumulator = bleVersion.read.get("");

        if (accumulator == null || accumulator instanceof JsonNullValue) {
            dispatchResult(bleVersion, result);
        } else {
            java.lang.String key = accumulator.asString();
            SettableFuture pending = SettableFuture.create();
            new Thread(new JsonOfflineTable$2(worker, key, pending)).start();
            pending.addListener(new FutureCallbackRunnable(pending, new FutureCallback() {
                        @Override
                        public final void onSuccess(Object input) {
                            JsonObjectValue bundle = (JsonObjectValue) input;

                            if (bundle != null) {
                                SettableFuture target = result;
                                target.read(ResultModelReader.read(bundle, basement.codec.read(), type).get(0));
                            } else {
                                dispatchResult(bleVersion, result);
                            }
                        }

                        @Override
                        public final void onFailure(Throwable throwable) {
                            result.setException(throwable);
                        }
                    }), FutureExecutors.DirectExecutor.INSTANCE);
        }

        return result;
    }

    final void dispatchResult(final JsonObjectValue bleVersion, final SettableFuture<E> result) {
        SettableFuture pending = SettableFuture.create();
        new Thread(new JsonOfflineTable$5(worker, bleVersion, pending)).start();
        pending.addListener(new FutureCallbackRunnable(pending, new FutureCallback() {

                    @Override
                    public final void onSuccess(Object input) {
                        JsonObjectValue bundle = (JsonObjectValue) input;
                        SettableFuture target = result;
                        target.read(ResultModelReader.read(bundle, basement.codec.read(), type).get(0));
                    }

                    @Override
                    public final void onFailure(Throwable throwable) {
                        result.setException(throwable);
                    }
                }), FutureExecutors.DirectExecutor.INSTANCE);
    }

    /**
     * Writes a single model.
     *
     * @return A future that provides nothing, but fails if the write fails.
     */
    public ListenableFuture<Void> writeItem(final E model) {
        final SettableFuture<Void> result = SettableFuture.create();

        final JsonObjectValue bundle = basement.codec.read().toTree(model).asObject();

        SettableFuture pending = SettableFuture.create();
        new Thread(new JsonOfflineTable$3(worker, bundle, pending)).start();
        pending.addListener(new FutureCallbackRunnable(pending, new DeviceWriteVoidCallback(result)), FutureExecutors.DirectExecutor.INSTANCE);

        return result;
    }

    /**
     * Passes the string to the worker.
     *
     * @return A future that provides nothing, but fails if the worker fails.
     */
    public ListenableFuture<Void> writeString(java.lang.String string) {
        final SettableFuture<Void> result = SettableFuture.create();

        SettableFuture pending = SettableFuture.create();
        new Thread(new JsonOfflineTable$9(worker, string, pending)).start();
        pending.addListener(new FutureCallbackRunnable(pending, new DeviceStringWriteCallback(result)), FutureExecutors.DirectExecutor.INSTANCE);

        return result;
    }

    public ListenableFuture<Void> writeVoid(Sle4442DevException attempt, java.lang.String string) {
        SettableFuture pending = SettableFuture.create();
        new Thread(new JsonOfflineTable$4(worker, attempt, string, pending)).start();
        final SettableFuture<Void> result = SettableFuture.create();

        pending.addListener(new FutureCallbackRunnable(pending, new DeviceSessionVoidCallback(result)), FutureExecutors.DirectExecutor.INSTANCE);

        return result;
    }
}
