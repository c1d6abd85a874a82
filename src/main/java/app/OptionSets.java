package app;

import o.OptionConfig;

/** The shared option sets: the default one holds no option. */
public final class OptionSets {
    private OptionSets() {
    }

    public static OptionConfig getDefault() {
        return OptionBundle.EMPTY;
    }
}
