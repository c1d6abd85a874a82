/*
 * Declares a package-private final class with no members or behaviour.
 */
package app;

final class EmptyMarker {
}
