/*
 * Marks a class as a Bindings.Source without adding any members of its own.
 */
package o;

public final class CardHolder implements Bindings.Source {
}
