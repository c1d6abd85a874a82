/*
 * Abstract holder of two non-null strings; create returns a SimpleKeySerialNumber built from the
 * serial number and model.
 */
package o;

import javax.annotation.Nonnull;

public abstract class KeySerialNumber {

    /**
     * Being package-private, this constructor limits subclasses to package o.
     */
    KeySerialNumber() {}

    public static KeySerialNumber create(java.lang.String serialNumber, java.lang.String model) {
        return new SimpleKeySerialNumber(serialNumber, model);
    }

    @Nonnull
    public abstract java.lang.String getFirst();

    @Nonnull
    public abstract java.lang.String getSecond();
}
