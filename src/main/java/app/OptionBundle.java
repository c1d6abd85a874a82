/*
 * Read-only view over a sorted map from each option to its values keyed by priority. valuesOf is
 * the shared guard that rejects an option that has no entry or an empty priority map. Because the
 * map is ordered by option id, listOptions and findOptions see options in id order. The map is
 * kept as given, not copied, so whoever holds it can change what this bundle answers.
 */
package app;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import o.OptionConfig;

/**
 * Options kept by id, each with its values by priority (CameraX's OptionsBundle): a value is read at its
 * highest priority (ALWAYS_OVERRIDE, then REQUIRED, then OPTIONAL).
 */
public class OptionBundle implements OptionConfig {
    /**
     * Options compare by id alone, so two Option objects with the same id count as one key.
     */
    static final Comparator<Option<?>> BY_ID = Comparator.comparing(Option::getId);
    /**
     * A shared bundle with no options. Any retrieveOption call on it throws, since valuesOf finds
     * nothing.
     */
    static final OptionBundle EMPTY = new OptionBundle(new TreeMap<>(BY_ID));

    protected final TreeMap<Option<?>, Map<OptionPriority, Object>> options;

    OptionBundle(TreeMap<Option<?>, Map<OptionPriority, Object>> options) {
        this.options = options;
    }

    @Override
    public boolean containsOption(Option<?> option) {
        return options.containsKey(option);
    }

    @Override
    public void findOptions(String idPrefix, Filter filter) {
        for (Option<?> option : options.keySet()) {
            // The scan stops at the first option that has the prefix and is rejected by the
            // filter. Options without the prefix are skipped and do not end the scan.
            if (option.getId().startsWith(idPrefix) && !filter.accept(option)) {
                break;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ValueT> ValueT retrieveOption(Option<ValueT> option) {
        Map<OptionPriority, Object> values = valuesOf(option);
        // Collections.min takes the smallest priority in the enum's natural order, so the value
        // returned is the one stored under the earliest-declared priority present.
        return (ValueT) values.get(Collections.min(values.keySet()));
    }

    @Override
    public <ValueT> ValueT retrieveOption(Option<ValueT> option, ValueT valueIfMissing) {
        // A missing option returns the fallback. An option that is present but has an empty
        // priority map still throws from valuesOf.
        return options.containsKey(option) ? retrieveOption(option) : valueIfMissing;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ValueT> ValueT retrieveOptionWithPriority(Option<ValueT> option, OptionPriority optionPriority) {
        Map<OptionPriority, Object> values = valuesOf(option);
        if (!values.containsKey(optionPriority)) {
            throw new IllegalArgumentException("Option does not exist: " + option.getId() + " with priority=" + optionPriority);
        }
        return (ValueT) values.get(optionPriority);
    }

    @Override
    public OptionPriority getOptionPriority(Option<?> option) {
        return Collections.min(valuesOf(option).keySet());
    }

    @Override
    public Set<Option<?>> listOptions() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public Set<OptionPriority> getPriorities(Option<?> option) {
        Map<OptionPriority, Object> values = options.get(option);
        // Unlike the other lookups, an unknown option gives an empty set here instead of throwing.
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    private Map<OptionPriority, Object> valuesOf(Option<?> option) {
        Map<OptionPriority, Object> values = options.get(option);
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Option does not exist: " + option.getId());
        }
        return values;
    }
}
