/*
 * Empty marker implementation carrying the nested type as its type argument.
 */
package app;

final class NestedTypeMarker implements TypeMarker<OuterType.InnerType.NestedType> {
}
