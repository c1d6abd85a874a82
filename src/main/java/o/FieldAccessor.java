/*
 * Abstract operations on a list field at a given offset in an object: merge, make immutable, or
 * get a mutable list. unsafe() and list() return two shared implementations.
 */
package o;

import java.util.List;

abstract class FieldAccessor {
    private static final FieldAccessor UNSAFE = new UnsafeFieldAccessor();
    private static final FieldAccessor LIST = new ListFieldAccessor();

    static FieldAccessor unsafe() {
        return UNSAFE;
    }

    static FieldAccessor list() {
        return LIST;
    }

    abstract <L> void mergeLists(Object target, Object source, long offset);

    abstract void makeImmutable(Object message, long offset);

    abstract <L> List<L> mutableList(Object message, long offset);
}
