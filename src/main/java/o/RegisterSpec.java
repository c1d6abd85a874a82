package o;

/** Holds the listener L that a registration is for (o.RegistrationMethods.Builder); no member is called. */
public final class RegisterSpec<L> {
}
