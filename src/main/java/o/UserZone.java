/*
 * Zone operation carrying a key and value, given a fresh random UUID and the current time when
 * built. Its type is always Delete whatever the key and value, resolve hands itself to the
 * visitor's visit for dispatch, and the pin is only what setPin last stored.
 */
package o;

import java.util.Date;
import java.util.UUID;

public final class UserZone implements ZoneOperation {

    /**
     * Null until setPin is called; the constructor does not set it.
     */
    private Pin pin;

    public java.lang.String uuid;

    java.lang.String key;

    java.lang.String value;

    public Date createdAt;

    public UserZone(java.lang.String key, java.lang.String value) {
        // Each instance gets its own random UUID, so two operations with the same key and value
        // still have different ids.
        this.uuid = UUID.randomUUID().toString();
        this.key = key;
        this.value = value;
        this.createdAt = new Date();
    }

    @Override
    public final java.lang.String getUuid() {
        return this.uuid;
    }

    @Override
    public final OperationType getType() {
        // Fixed, so every UserZone reports Delete.
        return OperationType.Delete;
    }

    @Override
    public final java.lang.String getKey() {
        return this.key;
    }

    @Override
    public final java.lang.String getValue() {
        return this.value;
    }

    @Override
    public final Date getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public final <T> T resolve(ZoneOperationVisitor<T> visitor) {
        // Returns whatever the visitor's visit produces for this operation.
        return visitor.visit(this);
    }

    @Override
    public final Pin getPin() {
        return this.pin;
    }

    @Override
    public final void setPin(Pin pin) {
        this.pin = pin;
    }
}
