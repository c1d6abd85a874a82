package o;

/** Registers a listener with a Play services API client (o.RegistrationMethods); no member is called. */
public abstract class RegisterOperation<A extends ClientApi.Client, L> {
}
