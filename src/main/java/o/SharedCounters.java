/*
 * Shared static counters, scratch values and a lock; lock and LOCK name the same object, so
 * synchronizing on either is equivalent.
 */
package o;

public final class SharedCounters
{
    public static int currentId;
    public static int lastId;
    public static int nextId;
    public static final Object LOCK = new Object();
    public static final Object lock = LOCK;
    public static int current, index, leftOffset, pos, rotate, shift, splitPos, tmpChar, value;
    public static char temp;
}
