package o;

/** Base of the type descriptors; DefaultType is its plain form. */
public class BaseType {
}
