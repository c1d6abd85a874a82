/*
 * Supplies one shared CameraOptionSource whose query methods each forward to the OptionConfig
 * returned by OptionSets.getDefault(). Every query calls getOptionSet() afresh rather than caching
 * it, so each lookup reads whatever OptionSets.getDefault() returns at that moment. The option-set
 * provider is separate and does not consult that config.
 */
package app;

import java.util.Set;

import o.OptionConfig;

public final class DefaultOptionSource {

    static final class DefaultSource implements CameraOptionSource {
        /**
         * Ignores its params and returns null on every call, so callers asking this provider for a
         * config get nothing and must fall back on getOptionSet().
         */
        private final OptionSetProvider transitionState = new OptionSetProvider() {
            @Override
            public final OptionConfig provide(OptionSetProvider.Params stateCallback) {
                return null;
            }
        };

        @Override
        public final OptionSetProvider getOptionSetProvider() {
            return transitionState;
        }

        @Override
        public final OptionConfig getOptionSet() {
            // No cached copy is kept; contains, find, getPriority, getPriorities, listOptions and
            // all retrieve variants pass through this call.
            return OptionSets.getDefault();
        }

        @Override
        public final boolean contains(OptionConfig.Option option) {
            return getOptionSet().containsOption(option);
        }

        @Override
        public final void find(java.lang.String replaceRealmPackageName, OptionConfig.Filter optionUpdater) {
            getOptionSet().findOptions(replaceRealmPackageName, optionUpdater);
        }

        @Override
        public final OptionConfig.OptionPriority getPriority(OptionConfig.Option option) {
            return getOptionSet().getOptionPriority(option);
        }

        @Override
        public final Set getPriorities(OptionConfig.Option option) {
            return getOptionSet().getPriorities(option);
        }

        @Override
        public final Set listOptions() {
            return getOptionSet().listOptions();
        }

        @Override
        public final Object retrieve(OptionConfig.Option option) {
            return getOptionSet().retrieveOption(option);
        }

        @Override
        public final Object retrieve(OptionConfig.Option option, Object defaultValue) {
            // The defaulting is left to the config; this method adds no handling of its own for a
            // missing option.
            return getOptionSet().retrieveOption(option, defaultValue);
        }

        @Override
        public final Object retrieveWithPriority(OptionConfig.Option option, OptionConfig.OptionPriority optionPriority) {
            return getOptionSet().retrieveOptionWithPriority(option, optionPriority);
        }
    }

    /**
     * Built once when the class initializes, so getInstance hands back the same object on every
     * call.
     */
    private static final CameraOptionSource INSTANCE = new DefaultSource();

    public static CameraOptionSource getInstance() {
        return INSTANCE;
    }
}
