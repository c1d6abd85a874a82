/*
 * Merges several ObservableValue sources into one value. Each source added through write gets a
 * SourceObserver wrapping the caller's observer, stored in a SafeIterableMap keyed by source. The
 * no-argument read() hands every wrapper to its source's _access$001_2, and write() hands each to
 * RemoteActionCompatParcelizer. A source added while the inherited read count is above zero is
 * handed over at once.
 */
package o;

import java.util.Map;

public class MediatorLiveValue<T> extends ObservableValue<T> {
    private SafeIterableMap<ObservableValue<?>, SourceObserver<?>> ensureViewModelStore = new SafeIterableMap<>();

    static final class SourceObserver<V> implements ValueObserver<V> {
        final ValueObserver<? super V> observer;
        private int lastVersion = -1;
        final ObservableValue<V> source;

        SourceObserver(ObservableValue<V> liveData, ValueObserver<? super V> observer) {
            this.source = liveData;
            this.observer = observer;
        }

        /**
         * lastVersion starts at -1, so the first value is forwarded. A second delivery at the same
         * source version, for example version 3 twice, is passed on only once.
         */
        @Override
        public final void onChanged(V v) {
            // Forward only values of a newer source version
            if (this.lastVersion != this.source.IconCompatParcelizer) {
                this.lastVersion = this.source.IconCompatParcelizer;
                this.observer.onChanged(v);
            }
        }
    }

    public <S> void write(ObservableValue<S> liveData, ValueObserver<? super S> observer) {
        SourceObserver sourceObserver = new SourceObserver<>(liveData, observer);
        // putIfAbsent returns the wrapper already stored for this source, or null if the new one
        // was inserted.
        SourceObserver existing = this.ensureViewModelStore.putIfAbsent(liveData, sourceObserver);
        // Adding a source again with the same observer does nothing; adding it with a different
        // observer throws.
        if (existing != null && existing.observer != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        // When the count is zero, the wrapper waits for the no-argument read() to attach it.
        if (this.read > 0) {
            sourceObserver.source._access$001_2(sourceObserver);
        }
    }

    public final <S> void read(ObservableValue<S> liveData) {
        // Removing a source that was never added returns null and does nothing.
        SourceObserver removed = this.ensureViewModelStore.remove(liveData);
        if (removed != null) {
            removed.source.RemoteActionCompatParcelizer(removed);
        }
    }

    @Override
    public final void read() {
        for (Map.Entry entry : this.ensureViewModelStore) {
            SourceObserver sourceObserver = (SourceObserver) entry.getValue();
            sourceObserver.source._access$001_2(sourceObserver);
        }
    }

    @Override
    public final void write() {
        for (Map.Entry entry : this.ensureViewModelStore) {
            SourceObserver sourceObserver = (SourceObserver) entry.getValue();
            sourceObserver.source.RemoteActionCompatParcelizer(sourceObserver);
        }
    }
}
