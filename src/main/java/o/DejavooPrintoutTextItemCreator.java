/*
 * Rebuilds a DejavooPrintoutTextItem from a Parcel made of tagged fields. The object header gives
 * the position where the data ends, and each field header's id picks which local the field fills.
 * Fields that are absent keep their defaults, and unknown ids are skipped. The parcel is then
 * moved to the end, and all eleven values go to the constructor.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.LocationRequest;

import java.lang.String;
import java.util.List;

public final class DejavooPrintoutTextItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The returned value is the end bound for the loop below: reading continues while
        // dataPosition is before it.
        final int validateObjectHeader = ParcelReader.readHeader(parcel);
        LocationRequest location = null;
        // Defaults for absent fields: the list falls back to DEFAULT_PARAM_LIST, the booleans to
        // false, the strings and location to null, and delay to Long.MAX_VALUE.
        List<ClientIdentity> paramsDataList = DejavooPrintoutTextItem.DEFAULT_PARAM_LIST;
        String fontName = null;
        boolean bold = false, reverse = false, doubleHeight = false, doubleWidth = false;
        String isEcr = null;
        long delay = Long.MAX_VALUE;
        boolean cutDocument = false;
        String extraText = null;

        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = ParcelReader.readFieldHeader(parcel);
            // Ids 2 to 4 have no case, so they fall to the default branch and are skipped like any
            // unknown id.
            switch (ParcelReader.getFieldId(readInt)) {
                case 1: {
                    location = (LocationRequest) ParcelReader.readParcelable(parcel, readInt, LocationRequest.CREATOR);
                    continue;
                }
                case 5: {
                    paramsDataList = (List<ClientIdentity>) ParcelReader.readTypedList(parcel, readInt, ClientIdentity.CREATOR);
                    continue;
                }
                case 6: {
                    fontName = ParcelReader.readString(parcel, readInt);
                    continue;
                }
                case 7: {
                    bold = ParcelReader.readBoolean(parcel, readInt);
                    continue;
                }
                case 8: {
                    reverse = ParcelReader.readBoolean(parcel, readInt);
                    continue;
                }
                case 9: {
                    doubleHeight = ParcelReader.readBoolean(parcel, readInt);
                    continue;
                }
                case 10: {
                    isEcr = ParcelReader.readString(parcel, readInt);
                    continue;
                }
                case 11: {
                    doubleWidth = ParcelReader.readBoolean(parcel, readInt);
                    continue;
                }
                case 12: {
                    cutDocument = ParcelReader.readBoolean(parcel, readInt);
                    continue;
                }
                case 13: {
                    extraText = ParcelReader.readString(parcel, readInt);
                    continue;
                }
                case 14: {
                    delay = ParcelReader.readLong(parcel, readInt);
                    continue;
                }
                default: {
                    // Moves past this field's data so the next iteration starts at the following
                    // field header.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    continue;
                }
            }
        }
        // Leaves the parcel at this object's end position, so anything after it in the parcel is
        // read from the right offset.
        ParcelReader.skipToEnd(parcel, validateObjectHeader);
        // isEcr is passed before doubleWidth, following field ids 10 and 11 rather than the order
        // in which the locals were declared.
        return new DejavooPrintoutTextItem(location, paramsDataList, fontName, bold, reverse, doubleHeight, isEcr, doubleWidth, cutDocument, extraText, delay);
    }

    @Override
    public final Object[] newArray(int n) {
        // Returns a typed array so the result can be cast to DejavooPrintoutTextItem[].
        return new DejavooPrintoutTextItem[n];
    }
}
