package o;

/** Where the entries of a pack archive are extracted to. */
public class ExtractionTarget {
}
