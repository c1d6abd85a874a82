package o;

import java.util.ArrayList;
import java.util.List;

/** Turns an offline-table result (one object or an array of them) into models of the type. */
public final class ResultModelReader {
    private ResultModelReader() {
    }

    public static <E> List<E> read(JsonValue element, JsonCodec codec, Class<E> type) {
        List<E> models = new ArrayList<>();
        if (element instanceof JsonValue.Array) {
            for (JsonValue item : ((JsonValue.Array) element).items) {
                models.add(codec.fromTree(item, type));
            }
        } else if (element != null && !(element instanceof JsonNullValue)) {
            models.add(codec.fromTree(element, type));
        }
        return models;
    }
}
