/*
 * A job that, when executed, hands a search request and its response to the event's dispatcher,
 * then records the request in the event's store with the value 1. It always returns null.
 */
package o;

final class SearchEndTask implements TaskRunner.Job
{
    private final SearchEndEvent event;
    
    private final SearchRequest request;
    private final SearchResponse response;
    
    @Override
    public final Object execute() {
        final SearchEndEvent searchEndEvent = this.event;
        final SearchRequest searchRequest = this.request;
        final SearchResponse searchResponse = this.response;
        searchEndEvent.dispatcher.dispatch(searchRequest, searchResponse);
        // Storing comes after dispatch, so an exception thrown by dispatch skips the store step.
        searchEndEvent.store.store(searchRequest, 1);
        return null;
    }
    
    SearchEndTask(final SearchEndEvent event, final SearchRequest request, final SearchResponse response) {
        this.event = event;
        this.request = request;
        this.response = response;
    }
}
