/*
 * Writes fields for a matching creator: beginObject comes before any field, then one write per
 * field, then finishObject with the position beginObject returned. Fixed-width values get a
 * compact header carrying their size. Variable values get an extended header with a zero
 * placeholder that finishField fills once the value's length is known. The object itself is sized
 * the same way, so its fields nest inside its byte count.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Writes the safe-parcel layout that o.ParcelReader reads: an object header (id 20293 and the
 * object's size), then one header per field (id in the low 16 bits, the size in the high 16 or,
 * as 0xFFFF, in the next int). A null value with writeNull false is left out.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }


    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // Returns the position just after the placeholder; the value's bytes start there, and
        // finishField needs it to compute the length.
        return parcel.dataPosition();
    }

    /**
     * Example: start 100 and a string ending at 136 give 36, which is written at 96 over the
     * placeholder, and the position goes back to 136 for the next field.
     */
    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObject(Parcel parcel) {
        return beginField(parcel, ParcelReader.OBJECT_HEADER);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // The compact header for id 3 is 0x00040003, with size 4 in the high half;
        // ParcelReader.readBoolean demands exactly that size.
        parcel.writeInt(id | (4 << 16));
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id | (4 << 16));
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        // The header declares size 8 for the long, and ParcelReader.readLong checks it.
        parcel.writeInt(id | (8 << 16));
        parcel.writeLong(value);
    }

    public static void writeString(Parcel parcel, int id, java.lang.String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                // A header alone, with a zero size half, is read back as null by ParcelReader's
                // variable reads. Without writeNull the field is absent, and the reader keeps its
                // default.
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeString(value);
        finishField(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, android.os.IBinder value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeStrongBinder(value);
        finishField(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeBundle(value);
        finishField(parcel, start);
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        // The value is unboxed into the 4-byte form, which ParcelReader.readBooleanObject's size-4
        // branch reads back.
        writeBoolean(parcel, id, value);
    }

    public static void writeStringList(Parcel parcel, int id, java.util.List<java.lang.String> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeStringList(value);
        finishField(parcel, start);
    }

    /** The value's own parcel form, as one field (o.ParcelReader.readParcelable reads it back). */
    public static void writeParcelable(Parcel parcel, int id, android.os.Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginField(parcel, id);
        // flags pass through unchanged to the value's own writer.
        value.writeToParcel(parcel, flags);
        finishField(parcel, start);
    }
}
