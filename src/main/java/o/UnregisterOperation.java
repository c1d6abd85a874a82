package o;

/** Unregisters a listener from a Play services API client (o.RegistrationMethods); no member is called. */
public abstract class UnregisterOperation<A extends ClientApi.Client, L> {
}
