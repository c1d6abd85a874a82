/*
 * Number that keeps its decimal text unparsed and converts it on each accessor call, falling back
 * from narrower to wider parsers. It serializes as a BigDecimal and refuses direct
 * deserialization.
 */
package o;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.math.BigDecimal;

public final class LazyNumber extends Number {
    private final java.lang.String value;

    public LazyNumber(java.lang.String str) {
        this.value = str;
    }

    @Override // java.lang.Number
    public final int intValue() {
        // Tries int, then long cut to its low 32 bits, then BigDecimal for decimals or larger
        // values; for example "1.9" fails both integer parses and yields 1.
        try {
            return Integer.parseInt(this.value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException e2) {
                return new BigDecimal(this.value).intValue();
            }
        }
    }

    @Override // java.lang.Number
    public final long longValue() {
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException e) {
            return new BigDecimal(this.value).longValue();
        }
    }

    @Override // java.lang.Number
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override // java.lang.Number
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override // java.lang.Number, java.lang.Object
    public final java.lang.String toString() {
        return this.value;
    }

    /**
     * Serialization writes a BigDecimal in place of this object, so the stream holds that type
     * rather than LazyNumber.
     */
    private Object writeReplace() {
        return new BigDecimal(this.value);
    }

    /**
     * Rejects any stream that carries this class directly.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is unsupported");
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyNumber)) {
            return false;
        }
        LazyNumber lazyNumber = (LazyNumber) obj;
        java.lang.String str = this.value;
        java.lang.String otherValue = lazyNumber.value;
        // Equality is by exact text, so "1" and "1.0" are unequal even though their values match.
        return str == otherValue || str.equals(otherValue);
    }
}
