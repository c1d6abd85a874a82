package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Android unparcels this type through the public static CREATOR field, which must keep that exact
 * name.
 */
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
        // The header from beginObject must be handed to finishObject to close the object. The
        // flags argument is not used.
        final int header = ParcelHelpers.Writer.beginObject(parcel);
        // Field ids 1–7 and their types form the layout. The code that reads these parcels must
        // use the same ids, so renumbering or retyping a field changes what it reads.
        ParcelHelpers.Writer.writeLong(parcel, 1, this.startTime);
        ParcelHelpers.Writer.writeLong(parcel, 2, this.endTime);
        ParcelHelpers.Writer.writeBoolean(parcel, 3, this.enabled);
        ParcelHelpers.Writer.writeString(parcel, 4, this.tag, false);
        ParcelHelpers.Writer.writeString(parcel, 5, this.key, false);
        ParcelHelpers.Writer.writeString(parcel, 6, this.label, false);
        ParcelHelpers.Writer.writeBundle(parcel, 7, this.extras, false);
        ParcelHelpers.Writer.finishObject(parcel, header);
    }
}
