package o;

/** The measurement core's storage component that o.ServiceComponentsDelegate hands out; no member is called. */
public class ServiceStorage {
}
