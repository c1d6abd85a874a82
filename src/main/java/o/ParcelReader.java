/*
 * Parses safe-parcel objects. readHeader checks the object header and returns the end position.
 * The caller then loops over the fields: it reads each field header, switches on getFieldId, and
 * calls the matching typed read or skipField, finishing with ensureAtEnd. Each typed read takes
 * the header already read and gets the field's size from it through readSize. Fixed-width reads
 * demand an exact size. Variable reads treat size 0 as null and, after the platform read, jump to
 * the position the size names.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Reads objects written in the safe-parcel layout (GMS's SafeParcelReader shape): an object
 * header (id 20293 and the object's size), then one header per field (id in the low 16 bits,
 * size in the high 16 bits, or 0xFFFF and the size in the next int), then the field's value.
 * Several names of the callers stand for the same read; they are kept side by side.
 */
public final class ParcelReader {
    /** The object header's id. */
    public static final int OBJECT_HEADER = 20293;

    private ParcelReader() {
    }

    /** A parcel that does not hold what the header says. */
    public static class ParseException extends RuntimeException {
        /**
         * The message carries the parcel's current position and total size, so the failing offset
         * shows in the log.
         */
        public ParseException(java.lang.String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /**
     * The field header is one int; when its size half is extended, the second int is consumed by
     * readSize, not here.
     */
    public static int readFieldHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        // The low 16 bits hold the id, so header 0x00040003 gives id 3.
        return header & 0xFFFF;
    }

    public static int fieldId(int header) {
        return getFieldId(header);
    }

    public static int readSize(Parcel parcel, int header) {
        // When the high 16 bits are all set (0xFFFF), the size did not fit and is read as the next
        // int, which advances the parcel. Otherwise the high half is the size, so 0x00040003 gives
        // 4 and nothing is read. Call it exactly once per header, or the extended case reads the
        // wrong int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = readFieldHeader(parcel);
        int size = readSize(parcel, header);
        // start is taken after readSize, so an extended size int is not counted in the object's
        // size.
        int start = parcel.dataPosition();
        if (getFieldId(header) != OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        // Example: start 8, size 40 and dataSize 48 give end 48, which passes both checks.
        int end = start + size;
        // end < start catches an int overflow from a huge size; end past dataSize means the header
        // claims more bytes than the parcel holds.
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static int validateObjectHeader(Parcel parcel) {
        // Forwards to readHeader, as the five methods below it also do; the callers only differ in
        // the name they use.
        return readHeader(parcel);
    }

    public static int validateHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int beginObject(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int readObjectHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int readHeaderEnd(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int readObjectEnd(Parcel parcel) {
        return readHeader(parcel);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // Jumps past the field's value without reading it; for an extended header, readSize has
        // already consumed the size int, so the jump starts after it.
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    public static void skipField(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    /** Fails unless the reads stopped exactly at the object's end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        // An exact match is needed: a position short of end means fields were left unread, and a
        // position past it means a field read more than its size.
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    public static void checkEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void checkAtEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    /** Moves to the object's end, past any fields left unread. */
    public static void skipToEnd(Parcel parcel, int end) {
        parcel.setDataPosition(end);
    }

    private static void enforceSize(Parcel parcel, int header, int expected) {
        // Fixed-width fields must carry exactly their byte count, so a header that gives 8 for an
        // int fails here before any value is read.
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        enforceSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        enforceSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        enforceSize(parcel, header, 4);
        // The boolean is stored as a 4-byte int, and any non-zero value reads as true.
        return parcel.readInt() != 0;
    }

    public static Boolean readBooleanObject(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // There are three states: size 0 gives null, size 4 gives the boolean, and any other size
        // fails.
        if (size == 0) {
            return null;
        }
        if (size != 4) {
            throw new ParseException("Expected size 4 got " + size, parcel);
        }
        return parcel.readInt() != 0;
    }

    public static java.lang.String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // pos is taken after readSize, so pos + size is where the next field header starts.
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        java.lang.String value = parcel.readString();
        // Setting the position to pos + size skips any padding the platform read left, however
        // many bytes it consumed. The same pattern is used by the binder, bundle, parcelable,
        // array and list reads below.
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static java.lang.String createString(Parcel parcel, int header) {
        return readString(parcel, header);
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(pos + size);
        return binder;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(pos + size);
        return bundle;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The creator reads the value's own parcel form; the reset that follows leaves the parcel
        // at the next field even if the creator read fewer bytes than the field's size.
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The platform reads the array's element count inside the field; only the outer size
        // decides where the field ends.
        T[] values = parcel.createTypedArray(creator);
        parcel.setDataPosition(pos + size);
        return values;
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> values = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(pos + size);
        return values;
    }

    public static ArrayList<java.lang.String> readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<java.lang.String> values = parcel.createStringArrayList();
        parcel.setDataPosition(pos + size);
        return values;
    }
}
