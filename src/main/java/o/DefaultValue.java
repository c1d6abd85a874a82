/*
 * Empty generic class with no members; it carries only its two type parameters, and the first is
 * bound to ResponseBase.
 */
package o;

public class DefaultValue<ContainingType extends ResponseBase, Type> {
}
