package o;

/** What a Play services API client (o.ClientApi.Client) hands its remote service to once it is bound; no member is called. */
public interface DejavooTerminal$RemoteServiceCallbacks {
}
