package o;

/** Makes a typed value from a reader configuration (o.ConfigZone.getValue; no members are called). */
public interface IccInitializer<T> {
}
