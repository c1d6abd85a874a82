package o;

/** The configuration of a client of a remote service. */
public class ClientConfig {
}
