package app;

import java.util.Set;

import o.OptionConfig;

/** A config that answers from the option store it holds (CameraX's ReadableConfig), as app.ConfigWrapper implements it. */
public interface OptionSource {
    OptionConfig getStore();

    boolean containsKey(OptionConfig.Option key);

    void visitKeys(String idPrefix, OptionConfig.Filter visitor);

    OptionConfig.OptionPriority priorityOf(OptionConfig.Option key);

    Set entriesFor(OptionConfig.Option key);

    Set keys();

    Object get(OptionConfig.Option key);

    Object get(OptionConfig.Option key, Object valueIfMissing);

    Object getWithPriority(OptionConfig.Option key, OptionConfig.OptionPriority priority);
}
