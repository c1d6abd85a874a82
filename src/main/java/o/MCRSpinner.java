package o;

/** The envelope of a message part (o.NestedMessage keeps it; no member of it is called). */
public final class MCRSpinner {
}
