package o;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a table query's rows, with the total count when the service gave one (-1 for a plain list, 0 for an
 * object without a count) and the link to the next page (null when none).
 */
public class ResultPage<E> extends ArrayList<E> {
    public final int totalCount;
    public final java.lang.String nextLink;

    public ResultPage(List<E> items) {
        this(items, -1);
    }

    public ResultPage(List<E> items, int totalCount) {
        this(items, totalCount, null);
    }

    public ResultPage(List<E> items, int totalCount, java.lang.String nextLink) {
        super(items);
        this.totalCount = totalCount;
        this.nextLink = nextLink;
    }
}
