package o;

import app.ValueSource;

public final class ItemCallbackRunnable implements Runnable {
    public final ItemEntry item;
    public final ItemDispatcher.Callback callback;

    public ItemCallbackRunnable(final ItemEntry item, final ItemDispatcher.Callback callback) {
        super();
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.handle(item);
    }

    public static final class Factory implements ObjectFactory {
        public final ValueSource listener;
        public static final int RESOURCE_ID = 2131821087;

        public Factory(final ValueSource listener) {
            super();
            this.listener = listener;
        }

        @Override
        public final Object create(final Object objectKey) {
            return ValueSource.resolve(listener);
        }
    }
}
