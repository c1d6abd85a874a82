/*
 * Final subclass of AbstractRangeHolder that declares no members of its own.
 */
package o;

public final class EmptyRange extends AbstractRangeHolder {
}
