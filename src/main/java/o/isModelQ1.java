package o;

/** The Play services API manager: its holder of one API's client (o.getParam runs calls against it). */
public final class isModelQ1 {
    private isModelQ1() {
    }

    /** The holder of one API's client. */
    public static class read<C extends ClientApi.ApiOptions> {
        private final C client;

        public read(C client) {
            this.client = client;
        }

        public C getClient() {
            return client;
        }
    }
}
