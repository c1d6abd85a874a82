package o;

/**
 * Public mutable fields on top of SearchBase: index, rank and a score that can be null.
 */
public final class SearchResult extends SearchBase
{
    public int index;
    public Double score;
    public int rank;
}
