/*
 * Turns a header-framed parcel into an o.ContextParcel: the object header gives the position where
 * its data ends, each field header then names one field until that position, and the collected
 * values go to the constructor together once the loop finishes.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads an o.ContextParcel: fields 1 to 5 as its writeToParcel writes them; unknown fields are skipped. */
public final class ContextParcelCreator implements Parcelable.Creator<ContextParcel> {
    @Override
    public ContextParcel createFromParcel(Parcel parcel) {
        // The loop reads only up to end, so data that follows this object in the parcel is left
        // for the next reader.
        int end = ParcelReader.readHeader(parcel);
        // A field absent from the parcel keeps these defaults, null or false.
        java.lang.String id = null;
        boolean enabled = false;
        boolean visible = false;
        IBinder context = null;
        boolean locked = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            // Fields are matched by id, so they may come in any order; a repeated id overwrites
            // the earlier value.
            switch (ParcelReader.fieldId(header)) {
                case 1:
                    id = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    visible = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    context = ParcelReader.readBinder(parcel, header);
                    break;
                case 5:
                    locked = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ContextParcel(id, enabled, visible, context, locked);
    }

    @Override
    public ContextParcel[] newArray(int size) {
        return new ContextParcel[size];
    }
}
