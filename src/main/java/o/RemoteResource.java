package o;

/** The measurement remote configuration that o.AppComponents hands out; no member is called. */
public class RemoteResource {
}
