package o;

/**
 * Supplies entries through a ValueHolder, together with a SourceConfig.
 */
public interface EntrySource {
    ValueHolder<SourceEntry> entries();

    SourceConfig config();
}
