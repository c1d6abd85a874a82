package o;

/** The base of registration method sets (RegistrationMethodsDefault). */
public abstract class RegistrationBase {
}
