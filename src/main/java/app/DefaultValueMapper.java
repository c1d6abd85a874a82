package app;

public final class DefaultValueMapper implements Mapper {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final DefaultValueMapper INSTANCE = new DefaultValueMapper();

    private DefaultValueMapper() {
    }

    // Ignores the input and always yields the shared default value.
    @Override
    public final java.lang.Object apply(java.lang.Object input) {
        return Defaults.getDefaultValue();
    }
}
