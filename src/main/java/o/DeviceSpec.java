package o;

/** A call made on a Play services API client A that completes R (o.RegistrationMethods.Builder); no member is called. */
public interface DeviceSpec<A, R> {
}
