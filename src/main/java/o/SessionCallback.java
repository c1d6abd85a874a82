package o;

/** Makes the message that a session shows (o.ConfigSupplier makes it from a config). */
public abstract class SessionCallback {
    public abstract Message2 createMessage();
}
