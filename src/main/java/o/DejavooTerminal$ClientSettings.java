package o;

/** The settings a Play services API client is built with (o.ClientApi.ClientBuilder); no member is called. */
public final class DejavooTerminal$ClientSettings {
}
