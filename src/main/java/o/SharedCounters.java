package o;

/**
 * Three process-wide id values share a single LOCK object.
 */
public final class SharedCounters
{
    public static int currentId;
    public static int lastId;
    public static int nextId;
    public static final Object LOCK = new Object();
}
