package o;

/** A typed cloud table (Azure's MobileServiceTable shape): its JSON table, the client's codec and the model. */
public final class FingerprintDevException<E> {
    final JsonOfflineTable write;
    final OfflineTableClient basement;
    final Class<E> type;

    public FingerprintDevException(String name, OfflineTableClient client, Class<E> model) {
        this.write = new JsonOfflineTable(name, client);
        this.basement = client;
        this.type = model;
    }
}
