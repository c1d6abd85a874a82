package o;

import java.util.ArrayList;
import java.util.List;

/** One page of a table query's rows, with the total count when the service gave one (-1 when not). */
public class ResultPage<E> extends ArrayList<E> {
    public final int totalCount;

    public ResultPage(List<E> items) {
        this(items, -1);
    }

    public ResultPage(List<E> items, int totalCount) {
        super(items);
        this.totalCount = totalCount;
    }
}
