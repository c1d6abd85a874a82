package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class GetParamsConvertor implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new DejavooTerminal$a$a[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader is the end position; reading stops there.
        int readHeader = generateRandomRefId.read(parcel);
        int i = 0;
        java.lang.String str = null;
        // field 1 holds the int, field 2 the string; any other field is skipped
        while (parcel.dataPosition() < readHeader) {
            int readFieldHeader = generateRandomRefId.IconCompatParcelizer(parcel);
            int fieldId = generateRandomRefId.RemoteActionCompatParcelizer(readFieldHeader);
            if (fieldId == 1) {
                i = generateRandomRefId.getDefaultViewModelProviderFactory(parcel, readFieldHeader);
            } else if (fieldId != 2) {
                // Unknown ids are skipped, not rejected.
                generateRandomRefId.getActivityResultRegistry(parcel, readFieldHeader);
            } else {
                str = generateRandomRefId.write(parcel, readFieldHeader);
            }
        }
        // Called with the end position once all fields are read.
        generateRandomRefId.IconCompatParcelizer(parcel, readHeader);
        return new DejavooTerminal$a$a(i, str);
    }
}
