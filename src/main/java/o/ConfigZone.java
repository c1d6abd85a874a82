/*
 * Accessors for a configuration's date, reader id, version and name, plus a settable pin and a
 * generic lookup through an initializer.
 */
package o;

import java.util.Date;

public interface ConfigZone {
    Date getDate();

    java.lang.String getReaderId();

    java.lang.String getVersion();

    java.lang.String getName();

    PinEditor getPin();

    void setPin(PinEditor pin);

    <T> T getValue(IccInitializer<T> initializer);

    ConfigWithoutPin getConfig();
}
