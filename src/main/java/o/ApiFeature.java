package o;

/** A feature a Play services API client offers (o.ClientApi.Client.getFeatures); no member is called. */
public final class ApiFeature {
}
