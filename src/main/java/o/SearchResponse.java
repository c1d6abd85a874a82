package o;

/** The answer to a search. */
class SearchResponse {
}
