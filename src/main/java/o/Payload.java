package o;

/** The flag values that o.ContextProvider's source may override from a file (Phenotype's file overrides): no member is called. */
public final class Payload {
}
