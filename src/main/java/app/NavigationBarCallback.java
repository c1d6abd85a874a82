/*
 * Callback type that fixes the result type of TypedCallback to CallbackResult.
 */
package app;

public interface NavigationBarCallback<T> extends TypedCallback<T, CallbackResult> {
}
