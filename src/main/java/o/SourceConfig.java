package o;

/** The configuration of an EntrySource. */
public interface SourceConfig {
}
