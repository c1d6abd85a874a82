/*
 * Checker of ExpiryInfo values that declares no members of its own.
 */
package o;

final class ExpiryChecker implements Checker<ExpiryInfo> {}
