package o;

import java.util.ArrayList;
import java.util.List;

/** The rows a query of the offline store read, in order. */
public final class DecodeResultRaw {
    public final List<Row> rows = new ArrayList<>();

    /** One row read. */
    public static final class Row {
        private final JsonObjectValue record;

        Row(JsonObjectValue record) {
            this.record = record;
        }

        public JsonObjectValue getRecord() {
            return record;
        }
    }
}
