package o;

/** The shared instance that o.RequestDocument.getAttributes() hands out (no member of it is called). */
public final class DocumentAttributes {
}
