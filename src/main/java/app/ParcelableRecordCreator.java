/*
 * Rebuilds a ParcelableRecord from a parcel laid out as a header and then tagged fields.
 * createFromParcel reads the header to learn where the record ends. It then reads one field header
 * at a time, picks the typed reader by field id, and keeps each value in a local until the end is
 * reached. newArray serves Parcelable.Creator's typed-array contract.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import o.ParcelReader;

/** Reads app.ParcelableRecord back from the fields 2-25 that its writeToParcel writes. */
final class ParcelableRecordCreator implements Parcelable.Creator<ParcelableRecord> {
    @Override
    public ParcelableRecord createFromParcel(Parcel parcel) {
        // The returned end position bounds the field loop below, which runs while dataPosition is
        // short of it.
        int end = ParcelReader.readHeader(parcel);
        java.lang.String id = null, alternateId = null, title = null, extraString = null, label = null;
        java.lang.String source = null, tag = null, category = null, note = null;
        // Each local starts at its default, so a field the parcel does not carry reaches the
        // constructor as null, 0 or false. optionalFlag is a Boolean, so a missing field 21 stays
        // null.
        long createdAt = 0, updatedAt = 0, version = 0, timeout = 0, interval = 0, limit = 0;
        boolean enabled = false, flag = false, visible = false, active = false, persistent = false;
        int mode = 0;
        Boolean optionalFlag = null;
        List<java.lang.String> entries = null;
        while (parcel.dataPosition() < end) {
            // The same header gives the field id and is handed to the typed reader for that
            // field's value.
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                // If an id appears twice, the later value overwrites the earlier one.
                case 2: id = ParcelReader.createString(parcel, header); break;
                case 3: alternateId = ParcelReader.createString(parcel, header); break;
                case 4: title = ParcelReader.createString(parcel, header); break;
                case 5: extraString = ParcelReader.createString(parcel, header); break;
                case 6: createdAt = ParcelReader.readLong(parcel, header); break;
                case 7: updatedAt = ParcelReader.readLong(parcel, header); break;
                case 8: label = ParcelReader.createString(parcel, header); break;
                case 9: enabled = ParcelReader.readBoolean(parcel, header); break;
                case 10: flag = ParcelReader.readBoolean(parcel, header); break;
                case 11: version = ParcelReader.readLong(parcel, header); break;
                case 12: source = ParcelReader.createString(parcel, header); break;
                case 13: timeout = ParcelReader.readLong(parcel, header); break;
                case 14: interval = ParcelReader.readLong(parcel, header); break;
                case 15: mode = ParcelReader.readInt(parcel, header); break;
                case 16: visible = ParcelReader.readBoolean(parcel, header); break;
                case 17: active = ParcelReader.readBoolean(parcel, header); break;
                case 18: persistent = ParcelReader.readBoolean(parcel, header); break;
                case 19: tag = ParcelReader.createString(parcel, header); break;
                case 21: optionalFlag = ParcelReader.readBooleanObject(parcel, header); break;
                case 22: limit = ParcelReader.readLong(parcel, header); break;
                case 23: entries = ParcelReader.readStringList(parcel, header); break;
                case 24: category = ParcelReader.createString(parcel, header); break;
                case 25: note = ParcelReader.createString(parcel, header); break;
                // Ids with no case, such as 20 or any id above 25, are skipped, and the loop goes
                // on with the next field.
                default: ParcelReader.skipField(parcel, header);
            }
        }
        // Called with the same end the loop used, after every field has been read.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order from 2 to 25, so a new field goes into both the switch
        // and this call at its id's place.
        return new ParcelableRecord(id, alternateId, title, extraString, createdAt, updatedAt, label, enabled, flag,
                version, source, timeout, interval, mode, visible, active, persistent, tag, optionalFlag, limit, entries,
                category, note);
    }

    @Override
    public ParcelableRecord[] newArray(int size) {
        // Each of the size slots starts null.
        return new ParcelableRecord[size];
    }
}
