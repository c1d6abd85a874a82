package o;

/** What a SplitRange belongs to. */
public class RangeHolder {
}
