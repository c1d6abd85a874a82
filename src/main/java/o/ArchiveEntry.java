package o;

/** An entry of an asset pack archive. */
public class ArchiveEntry {
}
