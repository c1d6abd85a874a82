package o;

import java.util.EnumSet;

/** A table that also reads the system members of its rows (version, deleted, updatedAt) when asked (setSystemProperties). */
public class MagDevException extends Esle4442DevException {
    public EnumSet<IccDevException> fields = EnumSet.noneOf(IccDevException.class);

    public MagDevException(java.lang.String name) {
        super(name);
    }

    public void setFields(EnumSet<IccDevException> fields) {
        this.fields = fields;
    }
}
