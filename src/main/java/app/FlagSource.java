package app;

/** Where typed flags read their stored values by key (o.FlagConfigCache: a content provider's key/value rows). */
public interface FlagSource {
    Object getFlag(String key);
}
