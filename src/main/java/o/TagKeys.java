package o;

/** The view tag keys that TagSupport sets: a timestamp key and a key to clear; -1 for none. */
public class TagKeys {
    public int timestampKey = -1;
    public int clearedKey = -1;
}
