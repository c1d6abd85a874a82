package o;

import java.util.Date;

/**
 * A queued operation on one key and its value (UserZone), with its id, kind, creation time and
 * the pin it is held under; a visitor resolves it by its type.
 */
public interface ZoneOperation {
    java.lang.String getUuid();

    OperationType getType();

    java.lang.String getKey();

    java.lang.String getValue();

    Date getCreatedAt();

    <T> T resolve(ZoneOperationVisitor<T> visitor);

    Pin getPin();

    void setPin(Pin pin);
}
