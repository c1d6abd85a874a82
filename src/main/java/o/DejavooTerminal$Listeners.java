package o;

/** The listeners a Play services API client (o.ClientApi.Client) reports to; no member is called. */
public final class DejavooTerminal$Listeners {
    private DejavooTerminal$Listeners() {
    }

    /** Told when the client's connection is made or lost. */
    public interface ConnectionListener {
    }

    /** Told when the client's state changes. */
    public interface write {
    }
}
