package o;

import java.util.List;

/**
 * One page of a listing (Azure storage ResultSegment): its items, and the token of the next page
 * (null on the last).
 */
public final class ResultSegment<E> {
    final List<E> results;
    final Object continuationToken;

    public ResultSegment(List<E> results, Object continuationToken) {
        this.results = results;
        this.continuationToken = continuationToken;
    }

    boolean hasMoreResults() {
        return continuationToken != null;
    }
}
