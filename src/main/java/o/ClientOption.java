/*
 * Marker option type that the account and sign-in option interfaces extend.
 */
package o;

public interface ClientOption extends ClientApi.Options {}
