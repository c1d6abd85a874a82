package o;

/** A search that was sent. */
class SearchRequest {
}
