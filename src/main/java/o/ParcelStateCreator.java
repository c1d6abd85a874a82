/*
 * Rebuilds a ParcelState from a Parcel. It reads tagged fields until the end position returned by
 * the header check, keeps defaults for any absent field, and skips unknown field ids. It then
 * checks that reading stopped exactly at that end.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int berTV = ParcelReader.validateHeader(p);
        // Defaults apply when a field is absent: both flags 1 and both times -1.
        int _isInitDone = 1;
        int _isLocked = 1;
        long _mInitTime = -1L;
        long _mLockTime = -1L;
        while (p.dataPosition() < berTV) {
            int berTVID = ParcelReader.readFieldHeader(p);
            switch (ParcelReader.fieldId(berTVID)) {
                case 1:
                    _isInitDone = ParcelReader.readInt(p, berTVID);
                    break;
                case 2:
                    _isLocked = ParcelReader.readInt(p, berTVID);
                    break;
                case 3:
                    _mInitTime = ParcelReader.readLong(p, berTVID);
                    break;
                case 4:
                    _mLockTime = ParcelReader.readLong(p, berTVID);
                    break;
                default:
                    // Unknown field ids are skipped instead of causing a failure, so the loop
                    // still reaches the end position.
                    ParcelReader.skipField(p, berTVID);
            }

        }

        ParcelReader.ensureAtEnd(p, berTV);
        return new ParcelState(_isInitDone, _isLocked, _mInitTime, _mLockTime);
    }

    @Override
    public final Object[] newArray(int l) {
        // The array elements start as null; the Parcelable framework fills them in.
        return new ParcelState[l];
    }
}
