package o;

/** The base of search results (SearchResult). */
public abstract class SearchBase {
}
