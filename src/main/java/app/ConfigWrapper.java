/*
 * Adapts an OptionConfig store to the OptionSource interface. Each query method forwards
 * one-to-one to the matching store call through getStore, adding no caching or checks. The nested
 * Factory exposes a single WritableStore per factory instance as its writable store.
 */
package app;

import java.util.Set;

import o.OptionConfig;

public class ConfigWrapper implements OptionSource {
    public final OptionConfig delegate;

    public ConfigWrapper(OptionConfig store) {
        this.delegate = store;
    }

    @Override
    public final OptionConfig getStore() {
        return this.delegate;
    }

    @Override
    public final boolean containsKey(OptionConfig.Option key) {
        return getStore().containsOption(key);
    }

    @Override
    public final void visitKeys(String str, OptionConfig.Filter visitor) {
        getStore().findOptions(str, visitor);
    }

    @Override
    public final OptionConfig.OptionPriority priorityOf(OptionConfig.Option key) {
        return getStore().getOptionPriority(key);
    }

    @Override
    public final Set entriesFor(OptionConfig.Option key) {
        return getStore().getPriorities(key);
    }

    @Override
    public final Set keys() {
        return getStore().listOptions();
    }

    @Override
    public final Object get(OptionConfig.Option key) {
        return getStore().retrieveOption(key);
    }

    /**
     * The second argument is passed unchanged to retrieveOption(key, obj); the store decides what
     * it means.
     */
    @Override
    public final Object get(OptionConfig.Option key, Object obj) {
        return getStore().retrieveOption(key, obj);
    }

    @Override
    public final Object getWithPriority(OptionConfig.Option key, OptionConfig.OptionPriority priority) {
        return getStore().retrieveOptionWithPriority(key, priority);
    }

    public static final class Factory implements StoreBuilder<ConfigWrapper> {
        /**
         * Created once per Factory, so repeated getWritableStore calls on the same factory return
         * the same instance.
         */
        public final WritableStore holder = WritableStore.create();

        @Override
        public final Stores.Writable getWritableStore() {
            return this.holder;
        }
    }
}
