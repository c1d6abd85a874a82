package o;

import java.util.ArrayList;
import java.util.List;

/** The models an offline-table read found. */
public final class ECommException<E> extends ArrayList<E> {
    public ECommException(List<E> items) {
        super(items);
    }
}
