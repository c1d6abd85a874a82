package o;

/** Converts a plain value into a ConvertedValue. */
public interface ValueConverter {
    ConvertedValue convert(Object value, ConversionContext context);
}
