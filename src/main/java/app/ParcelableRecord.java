/*
 * Holds an immutable record of strings, timestamps, flags, a mode, an optional Boolean and a
 * string list, and writes it into an Android Parcel as tagged fields. Two package-private
 * constructors build it: one stores every argument as given, and the other passes the id to
 * checkNotEmpty and turns an empty alternate id into null. writeToParcel emits each field under a
 * fixed numeric tag between a begin and a finish call. CREATOR is the Parcelable hook for
 * rebuilding records.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class ParcelableRecord extends o.FakeLogger {
    /**
     * Android looks up this public static field by name to recreate records from a Parcel; it is
     * an instance of ParcelableRecordCreator.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();
    public final java.lang.String id, alternateId, title, extraString, label,
            source, tag, category, note;
    public final long version, createdAt, updatedAt, timeout, interval, limit;
    public final boolean enabled, flag, visible, active, persistent;
    public final int mode;
    public final Boolean optionalFlag;
    public final List<java.lang.String> entries;

    /**
     * Stores every argument unchanged, with no checks. Its parameter order differs from the other
     * constructor: version follows flag here but follows title there, so same-typed long arguments
     * can be swapped silently if the wrong order is assumed.
     */
    ParcelableRecord(java.lang.String id, java.lang.String alternateId, java.lang.String title, java.lang.String extraString, long createdAt, long updatedAt, java.lang.String label, boolean enabled, boolean flag, long version, java.lang.String source, long timeout, long interval, int mode, boolean visible, boolean active, boolean persistent, java.lang.String tag, Boolean optionalFlag, long limit, List<java.lang.String> entries, java.lang.String category, java.lang.String note) {
        this.id = id;
        this.alternateId = alternateId;
        this.title = title;
        this.version = version;
        this.extraString = extraString;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.label = label;
        this.enabled = enabled;
        this.flag = flag;
        this.source = source;
        this.timeout = timeout;
        this.interval = interval;
        this.mode = mode;
        this.visible = visible;
        this.active = active;
        this.persistent = persistent;
        this.tag = tag;
        this.optionalFlag = optionalFlag;
        this.limit = limit;
        this.entries = entries;
        this.category = category;
        this.note = note;
    }

    /**
     * Stores the arguments like the other constructor, except that id is passed to checkNotEmpty
     * first and alternateId is normalised.
     */
    ParcelableRecord(java.lang.String id, java.lang.String alternateId, java.lang.String title, long version, java.lang.String extraString, long createdAt, long updatedAt, java.lang.String label, boolean enabled, boolean flag, java.lang.String source, long timeout, long interval, int mode, boolean visible, boolean active, boolean persistent, java.lang.String tag, Boolean optionalFlag, long limit, List<java.lang.String> entries, java.lang.String category, java.lang.String note) {
        CommonSupport.Checks checks = null;
        checks.checkNotEmpty(id);
        this.id = id;
        // An empty alternate id is stored as null.
        this.alternateId = TextUtils.isEmpty(alternateId) ? null : alternateId;
        this.title = title;
        this.version = version;
        this.extraString = extraString;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.label = label;
        this.enabled = enabled;
        this.flag = flag;
        this.source = source;
        this.timeout = timeout;
        this.interval = interval;
        this.mode = mode;
        this.visible = visible;
        this.active = active;
        this.persistent = persistent;
        this.tag = tag;
        this.optionalFlag = optionalFlag;
        this.limit = limit;
        this.entries = entries;
        this.category = category;
        this.note = note;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The int returned by beginObject must be handed to finishObject at the end, and every
        // field write must happen between the two calls.
        int header = o.ParcelWriter.beginObject(parcel);
        // Tags run from 2 to 25, with 1 and 20 unused; each field is identified by its number, so
        // changing or reusing a tag changes the written layout that readers must match.
        o.ParcelWriter.writeString(parcel, 2, this.id, false);
        o.ParcelWriter.writeString(parcel, 3, this.alternateId, false);
        o.ParcelWriter.writeString(parcel, 4, this.title, false);
        o.ParcelWriter.writeString(parcel, 5, this.extraString, false);
        o.ParcelWriter.writeLong(parcel, 6, this.createdAt);
        o.ParcelWriter.writeLong(parcel, 7, this.updatedAt);
        o.ParcelWriter.writeString(parcel, 8, this.label, false);
        o.ParcelWriter.writeBoolean(parcel, 9, this.enabled);
        o.ParcelWriter.writeBoolean(parcel, 10, this.flag);
        // version is written under tag 11, after the two flags, not next to title where the second
        // constructor takes it.
        o.ParcelWriter.writeLong(parcel, 11, this.version);
        o.ParcelWriter.writeString(parcel, 12, this.source, false);
        o.ParcelWriter.writeLong(parcel, 13, this.timeout);
        o.ParcelWriter.writeLong(parcel, 14, this.interval);
        o.ParcelWriter.writeInt(parcel, 15, this.mode);
        o.ParcelWriter.writeBoolean(parcel, 16, this.visible);
        o.ParcelWriter.writeBoolean(parcel, 17, this.active);
        o.ParcelWriter.writeBoolean(parcel, 18, this.persistent);
        o.ParcelWriter.writeString(parcel, 19, this.tag, false);
        // optionalFlag is nullable, so it goes through the Boolean-object writer rather than
        // writeBoolean.
        o.ParcelWriter.writeBooleanObject(parcel, 21, this.optionalFlag, false);
        o.ParcelWriter.writeLong(parcel, 22, this.limit);
        o.ParcelWriter.writeStringList(parcel, 23, this.entries, false);
        o.ParcelWriter.writeString(parcel, 24, this.category, false);
        o.ParcelWriter.writeString(parcel, 25, this.note, false);
        o.ParcelWriter.finishObject(parcel, header);
    }
}
