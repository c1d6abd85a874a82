/*
 * Rebuilds a DejavooCardHolderVerificationMethod from a parcel. The end position read from the
 * header bounds a loop over tagged fields, and each field is read by its id into a local that
 * starts at a default.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads o.DejavooCardHolderVerificationMethod back: field 1 verified, 2 label, 3 method. */
final class VerificationMethodCreator implements Parcelable.Creator<DejavooCardHolderVerificationMethod> {
    @Override
    public DejavooCardHolderVerificationMethod createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        boolean verified = false;
        java.lang.String label = null;
        int method = 0;
        // Fields may come in any order or not at all. A missing field keeps false, null or 0, and
        // a repeated id overwrites the earlier value. Ids other than 1 to 3 go to skipField.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    verified = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    label = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    method = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new DejavooCardHolderVerificationMethod(verified, label, method);
    }

    @Override
    public DejavooCardHolderVerificationMethod[] newArray(int size) {
        return new DejavooCardHolderVerificationMethod[size];
    }
}
