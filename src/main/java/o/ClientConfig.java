package o;

/** The configuration of a client of a remote service. */
public class ClientConfig {
    /** The app the client measures for, and the consent settings it was given (o.ConsentStatus.fromSettings). */
    public java.lang.String appId;
    public java.lang.String consentSettings;
}
