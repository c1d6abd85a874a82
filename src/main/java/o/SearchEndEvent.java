package o;

/** The end of a search: its dispatcher hands the answer on, its store records the request with a count. */
final class SearchEndEvent {
    final Dispatcher dispatcher;
    final Store store;

    SearchEndEvent(Dispatcher dispatcher, Store store) {
        this.dispatcher = dispatcher;
        this.store = store;
    }

    interface Dispatcher {
        void dispatch(SearchRequest request, SearchResponse response);
    }

    interface Store {
        void store(SearchRequest request, int count);
    }
}
