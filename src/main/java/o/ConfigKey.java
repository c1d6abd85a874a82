package o;

/**
 * The name of one typed setting of the EMV configuration (see EmvTagNames).
 */
public final class ConfigKey<T> {
  public final String name;

  public ConfigKey(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
