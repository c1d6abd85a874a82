package app;

import java.util.Set;

/**
 * Keeps no state of its own: every query goes through the final getStore() to the same delegate,
 * so later changes to that store show up here.
 */
public class ConfigWrapper implements OptionSource {
    public final OptionStore delegate;

    public ConfigWrapper(OptionStore store) {
        this.delegate = store;
    }

    @Override
    public final OptionStore getStore() {
        return this.delegate;
    }

    @Override
    public final boolean containsKey(OptionStore.Key key) {
        return getStore().containsKey(key);
    }

    @Override
    public final void visitKeys(String str, OptionStore.KeyVisitor visitor) {
        getStore().visitKeys(str, visitor);
    }

    @Override
    public final OptionStore.Priority priorityOf(OptionStore.Key key) {
        return getStore().priorityOf(key);
    }

    @Override
    public final Set entriesFor(OptionStore.Key key) {
        return getStore().entriesFor(key);
    }

    @Override
    public final Set keys() {
        return getStore().keys();
    }

    @Override
    public final Object get(OptionStore.Key key) {
        return getStore().get(key);
    }

    @Override
    public final Object get(OptionStore.Key key, Object obj) {
        return getStore().get(key, obj);
    }

    @Override
    public final Object getWithPriority(OptionStore.Key key, OptionStore.Priority priority) {
        return getStore().getWithPriority(key, priority);
    }

    /**
     * holder is created once per factory, and getWritableStore returns that same instance on every
     * call.
     */
    public static final class Factory implements StoreBuilder<ConfigWrapper> {
        public final WritableStore holder = WritableStore.create();

        @Override
        public final Stores.Writable getWritableStore() {
            return this.holder;
        }
    }
}
