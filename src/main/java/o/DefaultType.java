/*
 * Final subclass of BaseType that declares no fields or methods of its own.
 */
package o;

public final class DefaultType extends BaseType {
}
