package app;

import java.util.Set;

public final class DefaultOptionSource {

    /**
     * Every query is delegated to OptionSets.getDefault(), which is fetched again on each call
     * rather than cached.
     */
    static final class DefaultSource implements OptionSource {
        /**
         * This provider returns null for any params, so callers must handle a null option set.
         */
        private final OptionSetProvider transitionState = new OptionSetProvider() {
            @Override
            public final OptionSet provide(OptionSetProvider.Params stateCallback) {
                return null;
            }
        };

        @Override
        public final OptionSetProvider getOptionSetProvider() {
            return transitionState;
        }

        @Override
        public final OptionSet getOptionSet() {
            return OptionSets.getDefault();
        }

        @Override
        public final boolean contains(OptionSet.Option option) {
            return getOptionSet().contains(option);
        }

        @Override
        public final void find(java.lang.String replaceRealmPackageName, OptionSet.OptionVisitor optionUpdater) {
            getOptionSet().find(replaceRealmPackageName, optionUpdater);
        }

        @Override
        public final OptionSet.Priority getPriority(OptionSet.Option option) {
            return getOptionSet().getPriority(option);
        }

        @Override
        public final Set getPriorities(OptionSet.Option option) {
            return getOptionSet().getPriorities(option);
        }

        @Override
        public final Set listOptions() {
            return getOptionSet().listOptions();
        }

        @Override
        public final Object retrieve(OptionSet.Option option) {
            return getOptionSet().retrieve(option);
        }

        @Override
        public final Object retrieve(OptionSet.Option option, Object defaultValue) {
            return getOptionSet().retrieve(option, defaultValue);
        }

        @Override
        public final Object retrieveWithPriority(OptionSet.Option option, OptionSet.Priority optionPriority) {
            return getOptionSet().retrieveWithPriority(option, optionPriority);
        }
    }

    /**
     * One shared instance serves all callers of getInstance.
     */
    private static final OptionSource INSTANCE = new DefaultSource();

    public static OptionSource getInstance() {
        return INSTANCE;
    }
}
