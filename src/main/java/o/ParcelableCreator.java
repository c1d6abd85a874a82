/*
 * Rebuilds a BinderInfo from a parcel by reading tagged fields up to the end offset taken from the
 * header. Field ids 1 to 5 fill a string, two flags, a binder and a last flag, and other ids are
 * skipped. A field missing from the parcel keeps its default of null or false, and a repeated id
 * keeps its last value.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
	@Override
	public final Object[] newArray(int size) {
		// Returns a typed BinderInfo array sized as asked, as the Parcelable.Creator contract
		// requires.
		return new BinderInfo[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		boolean lastFlag = false;
		int end = ParcelReader.readHeader(parcel);
		boolean firstFlag = false;
		boolean secondFlag = false;
		IBinder binder = null;
		java.lang.String text = null;

		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readFieldHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
				case 1:
					text = ParcelReader.readString(parcel, header);
					break;
				case 2:
					firstFlag = ParcelReader.readBoolean(parcel, header);
					break;
				case 3:
					secondFlag = ParcelReader.readBoolean(parcel, header);
					break;
				case 4:
					binder = ParcelReader.readBinder(parcel, header);
					break;
				case 5:
					lastFlag = ParcelReader.readBoolean(parcel, header);
					break;
				default:
					ParcelReader.skipField(parcel, header);
			}
		}

		// Runs after the loop has consumed fields up to end, before the object is built.
		ParcelReader.ensureAtEnd(parcel, end);
		return new BinderInfo(text, firstFlag, secondFlag, binder, lastFlag);
	}
}
