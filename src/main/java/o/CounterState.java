/*
 * Holds shared static counters and a lock; lock and LOCK are the same object.
 */
package o;

public final class CounterState
{
    public static int counter;
    public static final Object LOCK = new Object();
    public static final Object lock = LOCK;
    public static int index;
    public static int position;
}
