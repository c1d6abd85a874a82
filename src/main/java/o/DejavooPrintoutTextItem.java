/*
 * Wraps a LocationRequest, a client-identity list and nine settings so it can cross a Binder as a
 * safe parcel. wrap fills in the defaults. setClientKey may then replace extraText, the one
 * non-final field. writeToParcel writes each field under a fixed number, which the creator must
 * read back with the same numbers and types.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

/**
 * A location request as the location service is handed it: the LocationRequest (field 1), the
 * client identities (5) and the settings of fields 6 to 14, read by o.DejavooPrintoutTextItemCreator.
 */
public final class DejavooPrintoutTextItem extends FakeLogger {
    public static final Parcelable.Creator CREATOR = new DejavooPrintoutTextItemCreator();
    /**
     * Shared empty list that wrap uses, so a wrapped request writes an empty field 5 rather than a
     * missing one.
     */
    static final List<ClientIdentity> DEFAULT_PARAM_LIST = Collections.emptyList();

    final LocationRequest location;
    final List<ClientIdentity> paramsDataList;
    final String fontName;
    final boolean bold;
    final boolean reverse;
    final boolean doubleHeight;
    final String isEcr;
    final boolean doubleWidth;
    final boolean cutDocument;
    /**
     * Not final, so setClientKey can change it after construction; the change is only sent if it
     * happens before writeToParcel.
     */
    String extraText;
    final long delay;

    DejavooPrintoutTextItem(LocationRequest location, List<ClientIdentity> paramsDataList, String fontName, boolean bold,
            boolean reverse, boolean doubleHeight, String isEcr, boolean doubleWidth, boolean cutDocument, String extraText,
            long delay) {
        this.location = location;
        this.paramsDataList = paramsDataList;
        this.fontName = fontName;
        this.bold = bold;
        this.reverse = reverse;
        this.doubleHeight = doubleHeight;
        this.isEcr = isEcr;
        this.doubleWidth = doubleWidth;
        this.cutDocument = cutDocument;
        this.extraText = extraText;
        this.delay = delay;
    }

    /** The request as the location service is handed it, with the tag it is made under and no other settings. */
    public static DejavooPrintoutTextItem wrap(String tag, LocationRequest location) {
        // Only the request and the tag (stored in fontName, field 6) carry data: every flag is
        // false, isEcr and extraText are null, and delay is Long.MAX_VALUE.
        return new DejavooPrintoutTextItem(location, DEFAULT_PARAM_LIST, tag, false, false, false, null, false, false, null, Long.MAX_VALUE);
    }

    /** Sets the attribution tag of the requesting context (field 13). */
    void setClientKey(String attributionTag) {
        this.extraText = attributionTag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header start is kept so that finishObjectHeader can write the object's total size
        // once every field is in; a reader needs that size to find the object's end.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, location, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 5, paramsDataList, false);
        SafeParcelWriter.writeString(parcel, 6, fontName, false);
        SafeParcelWriter.writeBoolean(parcel, 7, bold);
        SafeParcelWriter.writeBoolean(parcel, 8, reverse);
        SafeParcelWriter.writeBoolean(parcel, 9, doubleHeight);
        // With writeNullIfNull false, a null string such as wrap's isEcr or extraText writes no
        // field at all, rather than an explicit null.
        SafeParcelWriter.writeString(parcel, 10, isEcr, false);
        SafeParcelWriter.writeBoolean(parcel, 11, doubleWidth);
        SafeParcelWriter.writeBoolean(parcel, 12, cutDocument);
        SafeParcelWriter.writeString(parcel, 13, extraText, false);
        SafeParcelWriter.writeLong(parcel, 14, delay);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
