package o;

import java.util.ArrayList;
import java.util.List;

/** The fields of a message that its schema does not know, by tag, in the order read (protobuf's UnknownFieldSetLite shape). */
public final class UnknownFieldStore {
    final List<Integer> tags = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public static UnknownFieldStore create() {
        return new UnknownFieldStore();
    }

    /** value: a Long (varint, fixed64), an Integer (fixed32), an o.TetheringPort (bytes) or a store (group). */
    public void store(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
