package o;

/** One entry of an EntrySource. */
public interface SourceEntry {
}
