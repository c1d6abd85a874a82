/*
 * Rebuilds a DejavooPrintoutSeparatorItem from a Parcel. It reads tagged fields one at a time
 * until it reaches the end offset taken from the header, holding each value in a local. It then
 * passes all six values to the constructor in field-id order.
 */
package o;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class DejavooPrintoutSeparatorItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's fields stop, and the loop
        // below reads until dataPosition reaches it.
        int end = ParcelReader.readHeader(parcel);
        // Field 1 falls back to 1 when the parcel has no such field, while the other five stay
        // null.
        int i = 1;
        DejavooPrintoutTextItem dejavooPrintoutTextItem = null;
        IBinder iBinder = null;
        PendingIntent pendingIntent = null;
        IBinder iBinder2 = null;
        IBinder iBinder3 = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            // Each field header carries an id, and ids 1 to 6 map to the constructor arguments in
            // order. If an id appears twice, the later value overwrites the earlier one.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    dejavooPrintoutTextItem = (DejavooPrintoutTextItem) ParcelReader.readParcelable(parcel, header, DejavooPrintoutTextItem.CREATOR);
                    break;
                case 3:
                    iBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 4:
                    pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    iBinder2 = ParcelReader.readBinder(parcel, header);
                    break;
                case 6:
                    iBinder3 = ParcelReader.readBinder(parcel, header);
                    break;
                default:
                    // Ids outside 1 to 6 are stepped over, so the loop keeps its place and can
                    // still reach end.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs once the loop has stopped, checking the parcel position against end before the
        // object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new DejavooPrintoutSeparatorItem(i, dejavooPrintoutTextItem, iBinder, pendingIntent, iBinder2, iBinder3);
    }

    @Override
    public final Object[] newArray(int i) {
        // Backs typed Parcelable arrays; every slot starts null.
        return new DejavooPrintoutSeparatorItem[i];
    }
}
