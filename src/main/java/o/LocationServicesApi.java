package o;

/** The Play services location API (its client is built by o.ClientFactory) that o.ServiceClient calls. */
final class LocationServicesApi {
    @SuppressWarnings("unchecked")
    static final ClientApi<ClientApi.Options.NoOptions> API =
            new ClientApi<>("LocationServices.API", new ClientFactory(), new ClientApi.SimpleClientKey<>());

    private LocationServicesApi() {
    }
}
