/*
 * Factories.Factory implementation that declares no members of its own.
 */
package o;

final class NoOpWriter implements Factories.Factory {
}
