package o;

@Deprecated
public interface LegacyLookup extends BaseLookup {
  /**
   * Gets the value.
   *
   * @return value
   */
  LookupResult lookup();
}
