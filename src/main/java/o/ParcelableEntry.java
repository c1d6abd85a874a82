/*
 * An immutable record of a start and end time, an enabled flag, three strings and a Bundle,
 * written to a Parcel in a tagged form. CREATOR provides the Parcelable factory that Android
 * requires on the class.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry extends FakeLogger
{
    public static final Parcelable.Creator<ParcelableEntry> CREATOR;
    public final long endTime;
    public final long startTime;
    public final java.lang.String key;
    public final boolean enabled;
    public final java.lang.String tag;
    public final Bundle extras;
    public final java.lang.String label;
    
    static {
        CREATOR = new ParcelableEntryCreator();
    }
    
    /**
     * The parameter order differs from the field order, with enabled and tag coming before key and
     * label.
     */
    public ParcelableEntry(final long startTime, final long endTime, final boolean enabled, final java.lang.String tag, final java.lang.String key, final java.lang.String label, final Bundle extras) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.tag = tag;
        this.key = key;
        this.label = label;
        this.extras = extras;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // beginObject returns a header position that finishObject needs in order to close the
        // object, so every field must be written between these two calls.
        final int header = ParcelWriter.beginObject(parcel);
        // The numbers 1 to 7 are the field ids written with each value, so changing one changes
        // the written format.
        ParcelWriter.writeLong(parcel, 1, this.startTime);
        ParcelWriter.writeLong(parcel, 2, this.endTime);
        ParcelWriter.writeBoolean(parcel, 3, this.enabled);
        ParcelWriter.writeString(parcel, 4, this.tag, false);
        ParcelWriter.writeString(parcel, 5, this.key, false);
        ParcelWriter.writeString(parcel, 6, this.label, false);
        ParcelWriter.writeBundle(parcel, 7, this.extras, false);
        ParcelWriter.finishObject(parcel, header);
    }
}
