package app;

/**
 * A request that an ExtendedClient submits to its service.
 */
public class ClientRequest {
}
