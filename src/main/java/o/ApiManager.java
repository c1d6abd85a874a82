package o;

/** The Play services API manager: its holder of one API's client (o.QueuedApiCall runs calls against it). */
public final class ApiManager {
    private ApiManager() {
    }

    /** The holder of one API's client. */
    public static class ClientHolder<C extends ClientApi.ApiOptions> {
        private final C client;

        public ClientHolder(C client) {
            this.client = client;
        }

        public C getClient() {
            return client;
        }
    }
}
