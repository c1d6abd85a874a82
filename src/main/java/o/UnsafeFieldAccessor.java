package o;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads and writes the list fields of protobuf messages at their field offsets, through sun.misc.Unsafe. */
class UnsafeFieldAccessor extends FieldAccessor {
    private static final sun.misc.Unsafe UNSAFE = unsafe0();
    private static final Class<?> UNMODIFIABLE_LIST = Collections.unmodifiableList(new ArrayList<>()).getClass();

    private static sun.misc.Unsafe unsafe0() {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    <L> List<L> mutableList(Object message, long offset) {
        List<L> list = (List<L>) UNSAFE.getObject(message, offset);
        if (list == null || list.isEmpty() && !(list instanceof ArrayList)) {
            list = new ArrayList<>();
            UNSAFE.putObject(message, offset, list);
        } else if (UNMODIFIABLE_LIST.isInstance(list)) {
            list = new ArrayList<>(list);
            UNSAFE.putObject(message, offset, list);
        }
        return list;
    }

    @Override
    void makeImmutable(Object message, long offset) {
        List<?> list = (List<?>) UNSAFE.getObject(message, offset);
        if (list != null && !UNMODIFIABLE_LIST.isInstance(list)) {
            UNSAFE.putObject(message, offset, Collections.unmodifiableList(list));
        }
    }

    @Override
    <L> void mergeLists(Object target, Object source, long offset) {
        @SuppressWarnings("unchecked")
        List<L> other = (List<L>) UNSAFE.getObject(source, offset);
        if (other != null && !other.isEmpty()) {
            List<L> mine = mutableList(target, offset);
            mine.addAll(other);
        }
    }
}
