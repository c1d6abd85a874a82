package o;

/** The base of lookups (LegacyLookup). */
public interface BaseLookup {
}
