package o;

/** The consent checks a measurement call may be told to make. */
public enum ConsentType {
    APP_INSTANCE_ID_CONSENT_CHECK,
    SERVICE_APP_INSTANCE_ID_CONSENT_CHECK
}
