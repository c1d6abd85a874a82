package o;

/** The base of the int range helpers (IntRanges). */
public abstract class IntRangesBase {
}
