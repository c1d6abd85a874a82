package o;

/** The measurement core's settings component that o.ServiceComponentsDelegate hands out; no member is called. */
public class ServiceSettings {
}
