package app;

import java.util.Set;

import o.OptionConfig;

/**
 * A camera's config (CameraX's CameraConfig), as app.DefaultOptionSource's default one implements it: the
 * factory of its use cases' option sets, and its own options.
 */
public interface CameraOptionSource {
    OptionSetProvider getOptionSetProvider();

    OptionConfig getOptionSet();

    boolean contains(OptionConfig.Option option);

    void find(String idPrefix, OptionConfig.Filter visitor);

    OptionConfig.OptionPriority getPriority(OptionConfig.Option option);

    Set getPriorities(OptionConfig.Option option);

    Set listOptions();

    Object retrieve(OptionConfig.Option option);

    Object retrieve(OptionConfig.Option option, Object defaultValue);

    Object retrieveWithPriority(OptionConfig.Option option, OptionConfig.OptionPriority priority);
}
