/*
 * Kinds of value that a FuseEntry uses to tag its string value.
 */
package o;

public enum FuseDataType {
    Boolean,
    Integer,
    Real,
    String,
    Date,
    DateTimeOffset,
    Other;
}
