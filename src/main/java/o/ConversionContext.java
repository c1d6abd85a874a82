package o;

/** Where a ValueConverter converts a value. */
public interface ConversionContext {
}
