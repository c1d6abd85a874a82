package o;

/** The body structure of a message part (o.NestedMessage keeps it; no member of it is called). */
public final class FieldDescriptor {
}
