/*
 * Declares a value with four strings, two millisecond times and a ValueStore.Status, built through
 * an abstract Builder. empty() returns a ConcreteValue builder preset to zero times and
 * ATTEMPT_MIGRATION.
 */
package o;

public abstract class Value {

  static {
    // Builds one empty value when the class loads and discards it, so a builder that fails on
    // these defaults fails class initialization.
    empty().build();
  }

  public static Builder empty() {
    ConcreteValue.ConcreteBuilder builder = new ConcreteValue.ConcreteBuilder();
    // startMillis is written straight to the builder field, while endMillis goes through its
    // setter.
    builder.startMillis = 0L;
    return builder.setType(ValueStore.Status.ATTEMPT_MIGRATION).setEndMillis(0L);
  }

  
  public abstract java.lang.String name();

  
  public abstract java.lang.String text();

  
  public abstract java.lang.String description();

  
  public abstract java.lang.String label();

  
  public abstract long startMillis();

  
  public abstract long endMillis();

  
  public abstract ValueStore.Status type();

  
  public abstract Builder toBuilder();

  
  public abstract static class Builder {
    
    public abstract Builder setName(java.lang.String name);

    
    public abstract Builder setText(java.lang.String text);

    
    public abstract Builder setDescription(java.lang.String description);

    
    public abstract Builder setLabel(java.lang.String label);

    
    public abstract Builder setStartMillis(long startMillis);

    
    public abstract Builder setEndMillis(long endMillis);

    
    public abstract Builder setType(ValueStore.Status type);

    
    public abstract Value build();
  }
}
